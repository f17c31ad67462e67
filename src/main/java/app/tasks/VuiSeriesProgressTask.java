package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * Two-phase series bar owned by VuiLoginHandler. Mode 0 is posted from onStart, and any other mode
 * from onEnd on success.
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
        VuiLoginHandler h = owner;
        switch (mode) {
            case 0:
                // Phase one stops at 50. The bar completes only if a successful onEnd posts phase
                // two.
                if (h.activity.progressStatusSeries < 50) {
                    h.activity.progressStatusSeries++;
                    h.activity.progressSeries.setProgress(h.activity.progressStatusSeries);
                    h.activity.handlerSeries.postDelayed(this, 20);
                }
                break;
            default:
                if (h.activity.progressStatusSeries < 100) {
                    h.activity.progressStatusSeries++;
                    h.activity.progressSeries.setProgress(h.activity.progressStatusSeries);
                    // Hidden at 99, one tick before the chain ends at 100.
                    if (h.activity.progressStatusSeries == 99) {
                        h.activity.findViewById(R.id.btn_series).setVisibility(View.GONE);
                        h.activity.progressSeries.setVisibility(View.GONE);
                    }
                    h.activity.handlerSeries.postDelayed(this, 10);
                }
                break;
        }
    }
}
