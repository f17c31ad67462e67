package handlers;

import app.iptv.FetchTask;
import lantevik.welmetro.activity.LiveTvActivity;

/**
 * A step of the live screen posted to the main thread; kind picks it: 1 the first load (the live
 * categories), 0 follows a category choice (the lock check of the chosen category), 2 follows the
 * lock check (the category's channels load from page 1).
 */
public final class DelayedAction implements Runnable {

    public final LiveTvActivity activity;
    public final int kind;

    public DelayedAction(LiveTvActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (activity.isFinishing()) {
            return;
        }
        switch (kind) {
            case 1:
                new FetchTask(activity, 1, new LoadCallback(activity, 0)).execute(new String[0]);
                break;
            case 0:
                activity.openSelectedItem();
                break;
            default:
                // Page 1 of the chosen category; the next result builds a new grid adapter.
                activity.page = 1;
                activity.isPending = Boolean.FALSE;
                activity.isEmpty = Boolean.FALSE;
                activity.loadStreams();
                break;
        }
    }
}
