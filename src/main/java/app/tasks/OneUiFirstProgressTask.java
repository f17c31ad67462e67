/*
 * Drives the live TV bar held by owner.activity in two phases that share its counter and handler.
 * Mode 0 adds one every 20 ms up to 50. Any other mode adds one every 10 ms up to 100 and hides
 * the live TV controls at 99.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

public final class OneUiFirstProgressTask implements Runnable {
    public final int mode;
    public final OneUiLoadCallback owner;

    public OneUiFirstProgressTask(OneUiLoadCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // From 0, phase one takes 50 runs, about one second, and then stops without
                // reposting.
                if (owner.activity.progressStatusTv < 50) {
                    owner.activity.progressStatusTv++;
                    owner.activity.progressTv.setProgress(owner.activity.progressStatusTv);
                    owner.activity.handlerTv.postDelayed(this, 20);
                }
                break;
            default:
                // Phase two resumes from the current counter, so starting at 50 it finishes in 50
                // runs, about half a second.
                if (owner.activity.progressStatusTv < 100) {
                    owner.activity.progressStatusTv++;
                    owner.activity.progressTv.setProgress(owner.activity.progressStatusTv);
                    // The button, label, overlay, refresh button and bar are hidden one step
                    // before the counter reaches 100.
                    if (owner.activity.progressStatusTv == 99) {
                        owner.activity.findViewById(R.id.btn_tv).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.live_load_label).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.live_load_overlay).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.btn_m_refresh).setVisibility(View.GONE);
                        owner.activity.progressTv.setVisibility(View.GONE);
                    }
                    owner.activity.handlerTv.postDelayed(this, 10);
                }
                break;
        }
    }
}
