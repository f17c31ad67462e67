package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Two-phase live TV bar owned by VuiLoginHandler. Mode 0 is posted from startLoading, and any other
 * mode from onRequestResult on success.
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
        switch (mode) {
            case 0:
                // Phase one stops at 50; only a successful onRequestResult posts the phase that
                // reaches 100.
                if (owner.activity.progressStatusTv < 50) {
                    owner.activity.progressStatusTv++;
                    owner.activity.progressTv.setProgress(owner.activity.progressStatusTv);
                    owner.activity.handlerTv.postDelayed(this, 20);
                }
                break;
            default:
                if (owner.activity.progressStatusTv < 100) {
                    owner.activity.progressStatusTv++;
                    owner.activity.progressTv.setProgress(owner.activity.progressStatusTv);
                    // The live overlay that startLoading showed and the bar are hidden at 99, one
                    // tick before the chain ends at 100.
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
