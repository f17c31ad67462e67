package app.tasks;

import android.view.View;

import lantevik.welmetro.R;

/**
 * TV counterpart of the movies task. It has the same two phases but works through progressStatusTv
 * and handlerTv.
 */
public final class OneUiFirstProgressTask implements Runnable {
    public final int mode;
    public final OneUiHolder holder;

    public OneUiFirstProgressTask (OneUiHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                OneUiHolder holder0 = this.holder;
                // Mode 0 stops at 50, at 20 ms per step. Starting from 0 that is 50 ticks, about
                // one second.
                if (holder0.activity.progressStatusTv < 50) {
                    holder0.activity.progressStatusTv++;
                    holder0.activity.progressTv.setProgress(holder0.activity.progressStatusTv);
                    holder0.activity.handlerTv.postDelayed(this, 20);
                }
                break;
            default:
                OneUiHolder holder1 = this.holder;
                // Any other mode runs on to 100 at 10 ms per step, about half a second from 50.
                if (holder1.activity.progressStatusTv < 100) {
                    holder1.activity.progressStatusTv++;
                    holder1.activity.progressTv.setProgress(holder1.activity.progressStatusTv);
                    // At 99 the whole TV button group and the bar are hidden, so the final tick to
                    // 100 updates a hidden bar.
                    if (holder1.activity.progressStatusTv == 99) {
                        holder1.activity.findViewById(R.id.btn_tv).setVisibility(View.GONE);
                        holder1.activity.findViewById(R.id.live_load_label).setVisibility(View.GONE);
                        holder1.activity.findViewById(R.id.live_load_overlay).setVisibility(View.GONE);
                        holder1.activity.findViewById(R.id.btn_m_refresh).setVisibility(View.GONE);
                        holder1.activity.progressTv.setVisibility(View.GONE);
                    }
                    holder1.activity.handlerTv.postDelayed(this, 10);
                }
                break;
        }
    }
}
