/*
 * Moves the series progress counter of the activity owned by a GlossyLoadTask one unit per run and
 * reposts itself on the series handler. Mode 0 stops at 50 after 20 ms steps, leaving the bar
 * parked until the load result arrives, and other modes finish at 100 with 10 ms steps.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

public final class GlossyFirstBarTicker implements Runnable {

    public final int mode;
    public final GlossyLoadTask owner;

    public GlossyFirstBarTicker(GlossyLoadTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                if (owner.activity.progressStatusSeries < 50) {
                    owner.activity.progressStatusSeries++;
                    owner.activity.progressSeries.setProgress(owner.activity.progressStatusSeries);
                    owner.activity.handlerSeries.postDelayed(this, 20);
                }
            }
            default -> {
                if (owner.activity.progressStatusSeries < 100) {
                    owner.activity.progressStatusSeries++;
                    owner.activity.progressSeries.setProgress(owner.activity.progressStatusSeries);
                    // The bar and its container go away one step early, and the counter still
                    // ticks on to 100 off screen.
                    if (owner.activity.progressStatusSeries == 99) {
                        owner.activity.findViewById(R.id.linearProgress1).setVisibility(View.GONE);
                        owner.activity.progressSeries.setVisibility(View.GONE);
                    }
                    owner.activity.handlerSeries.postDelayed(this, 10);
                }
            }
        }
    }
}
