package app.click;

import app.decoder.CallbackDispatcher;
import app.main.AppDialogs;

import android.view.View;

/**
 * Maps a mode to a screen value for CallbackDispatcher.setScreen(int) and then closes the shared
 * dialog.
 */
public final class PlayerSelectClickListener implements View.OnClickListener {

    /**
     * Passed to the constructor; lets the click handler call {@code setScreen(int)}.
     */
    public final CallbackDispatcher player;

    /**
     * Selects the value passed to {@link CallbackDispatcher#setScreen(int)}.
     */
    public final int mode;

    /**
     * @param v the view that was clicked
     */
    @Override
    public final void onClick(View v) {
        // setScreen runs before dismissDialog in every branch.
        switch (mode) {
            default:
                // Every mode outside 0..3, including negatives, selects screen 5.
                player.onScreenSelected(5);
                AppDialogs.dismissDialog();
                break;
            case 3:
                player.onScreenSelected(4);
                AppDialogs.dismissDialog();
                break;
            case 2:
                player.onScreenSelected(3);
                AppDialogs.dismissDialog();
                break;
            case 1:
                player.onScreenSelected(2);
                AppDialogs.dismissDialog();
                break;
            case 0:
                player.onScreenSelected(1);
                AppDialogs.dismissDialog();
                break;
        }
    }

    /**
     * @param player exposes setScreen(int) used by the click handler
     * @param mode 0..3 map to screen values 1..4, any other value to 5
     */    public PlayerSelectClickListener(CallbackDispatcher player, int mode){
        this.mode=mode;
        this.player=player;
    }

}
