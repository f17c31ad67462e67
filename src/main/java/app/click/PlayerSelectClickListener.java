package app.click;

import app.decoder.CallbackDispatcher;
import app.main.AppDialogs;

import android.view.View;

/**
 * Maps a mode to a screen value for CallbackDispatcher.onScreenSelected(int) and then closes the
 * shared dialog.
 */
public final class PlayerSelectClickListener implements View.OnClickListener {

    /**
     * Passed to the constructor; lets the click handler call {@code onScreenSelected(int)}.
     */
    public final CallbackDispatcher dispatcher;

    /**
     * Selects the value passed to {@link CallbackDispatcher#onScreenSelected(int)}.
     */
    public final int mode;

    /**
     * @param v the view that was clicked
     */
    @Override
    public final void onClick(View v) {
        // onScreenSelected runs before dismissDialog in every branch.
        switch (mode) {
            default:
                // Every mode outside 0..3, including negatives, selects screen 5.
                dispatcher.onScreenSelected(5);
                AppDialogs.dismissDialog();
                break;
            case 3:
                dispatcher.onScreenSelected(4);
                AppDialogs.dismissDialog();
                break;
            case 2:
                dispatcher.onScreenSelected(3);
                AppDialogs.dismissDialog();
                break;
            case 1:
                dispatcher.onScreenSelected(2);
                AppDialogs.dismissDialog();
                break;
            case 0:
                dispatcher.onScreenSelected(1);
                AppDialogs.dismissDialog();
                break;
        }
    }

    /**
     * @param dispatcher exposes onScreenSelected(int) used by the click handler
     * @param mode 0..3 map to screen values 1..4, any other value to 5
     */
    public PlayerSelectClickListener(CallbackDispatcher dispatcher, int mode){
        this.mode=mode;
        this.dispatcher=dispatcher;
    }

}
