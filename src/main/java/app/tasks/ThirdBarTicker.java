/*
 * Steps the live counter of a ChristmasUIActivity by one per run and reposts itself on the live
 * handler. Mode 0 rises to 50 in 20 ms steps and stops there until the load result arrives, and
 * any other mode rises to 100 in 10 ms steps. From 50, completion needs 50 steps, at least half a
 * second.
 */
package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

public final class ThirdBarTicker implements Runnable {

    public final int mode;
    public final ChristmasLoadTask owner;

    public ThirdBarTicker(ChristmasLoadTask owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0 -> {
                if (owner.activity.progressStatusLive < 50) {
                    owner.activity.progressStatusLive++;
                    owner.activity.progressLive.setProgress(owner.activity.progressStatusLive);
                    owner.activity.handlerLive.postDelayed(this, 20);
                }
            }
            default -> {
                if (owner.activity.progressStatusLive < 100) {
                    owner.activity.progressStatusLive++;
                    owner.activity.progressLive.setProgress(owner.activity.progressStatusLive);
                    // At 99 the bar and the four message views shown by startLoading are hidden
                    // together, and the counter still reaches 100 on the next run.
                    if (owner.activity.progressStatusLive == 99) {
                        owner.activity.findViewById(R.id.msg_text_head3).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.msgren_txt3).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.msgren_txt2).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.msgren_txt1).setVisibility(View.GONE);
                        owner.activity.progressLive.setVisibility(View.GONE);
                    }
                    owner.activity.handlerLive.postDelayed(this, 10);
                }
            }
        }
    }
}
