package settings;

import android.app.Dialog;
import android.view.Window;

/**
 * Window helpers of the players' dialogs.
 */
public final class PlayerSettingsDialog {

    private PlayerSettingsDialog() {
    }

    /** Gives the dialog's window the colour resource colorRes as its background. */
    public static void setWindowBackground(Dialog dialog, int colorRes) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(colorRes);
        }
    }
}
