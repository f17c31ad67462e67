package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Two-phase live TV bar owned by VuiLoginHandler. Mode 0 is posted from onStart, and any other
 * mode from onEnd on success.
 */
public final class VuiTvProgressTask implements Runnable {

    public final int mode;
    public final VuiLoginHandler owner;

    public VuiTvProgressTask(VuiLoginHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        VuiLoginHandler h = owner;
        switch (mode) {
            case 0:
                // Phase one stops at 50; only a successful onEnd posts the phase that reaches 100.
                if (h.activity.progressStatusTv < 50) {
                    h.activity.progressStatusTv++;
                    h.activity.progressTv.setProgress(h.activity.progressStatusTv);
                    h.activity.handlerTv.postDelayed(this, 20);
                }
                break;
            default:
                if (h.activity.progressStatusTv < 100) {
                    h.activity.progressStatusTv++;
                    h.activity.progressTv.setProgress(h.activity.progressStatusTv);
                    // The live overlay that onStart showed and the bar are hidden at 99, one tick
                    // before the chain ends at 100.
                    if (h.activity.progressStatusTv == 99) {
                        h.activity.findViewById(R.id.btn_tv).setVisibility(View.GONE);
                        h.activity.findViewById(R.id.live_load_label).setVisibility(View.GONE);
                        h.activity.findViewById(R.id.live_load_overlay).setVisibility(View.GONE);
                        h.activity.findViewById(R.id.btn_m_refresh).setVisibility(View.GONE);
                        h.activity.progressTv.setVisibility(View.GONE);
                    }
                    h.activity.handlerTv.postDelayed(this, 10);
                }
                break;
        }
    }
}
