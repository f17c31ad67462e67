/*
 * Runs a deferred action for the live player: mode 0 hides the controls layout if it exists, and
 * any other mode turns the digits collected in the activity's channelNumberInput into a channel
 * jump.
 */
package app.player.listener;

import android.view.View;

import app.state.AppState;

import lantevik.welmetro.activity.player.PlayerLiveActivity;

public final class LiveDelayedTask implements Runnable {

    public final PlayerLiveActivity activity;
    public final int mode;

    public LiveDelayedTask(PlayerLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                View controlsLayout = activity.controlsLayout;
                if (controlsLayout != null) {
                    controlsLayout.setVisibility(View.GONE);
                }
                break;
            default:
                StringBuilder typedDigits = activity.channelNumberInput;
                try {
                    int channelNumber = Integer.parseInt(typedDigits.toString());
                    // The buffer is cleared both here and in the catch, so empty or non-numeric
                    // input never carries over into the next number.
                    typedDigits.setLength(0);

                    // Channel numbers typed by the user are 1-based
                    if (channelNumber >= 1 && channelNumber <= AppState.liveStreams.size()) {
                        // With five channels, typing 3 sets position 2; typing 0 or 6 goes to
                        // handleInvalidChannel instead.
                        AppState.position = channelNumber - 1;
                        activity.playChannel();
                    } else {
                        activity.handleInvalidChannel(null);
                    }
                } catch (Exception e) {
                    typedDigits.setLength(0);
                }
                break;
        }
    }
}
