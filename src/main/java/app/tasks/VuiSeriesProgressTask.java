package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Two-phase series bar owned by VuiLoginHandler. Mode 0 is posted from startLoading, and any
 * other mode from onRequestResult on success.
 */
public final class VuiSeriesProgressTask implements Runnable {

    public final int mode;
    public final VuiLoginHandler owner;

    public VuiSeriesProgressTask(VuiLoginHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Phase one stops at 50. The bar completes only if a successful onRequestResult posts
                // phase two.
                if (owner.activity.progressStatusSeries < 50) {
                    owner.activity.progressStatusSeries++;
                    owner.activity.progressSeries.setProgress(owner.activity.progressStatusSeries);
                    owner.activity.handlerSeries.postDelayed(this, 20);
                }
                break;
            default:
                if (owner.activity.progressStatusSeries < 100) {
                    owner.activity.progressStatusSeries++;
                    owner.activity.progressSeries.setProgress(owner.activity.progressStatusSeries);
                    // Hidden at 99, one tick before the chain ends at 100.
                    if (owner.activity.progressStatusSeries == 99) {
                        owner.activity.findViewById(R.id.btn_series).setVisibility(View.GONE);
                        owner.activity.progressSeries.setVisibility(View.GONE);
                    }
                    owner.activity.handlerSeries.postDelayed(this, 10);
                }
                break;
        }
    }
}
