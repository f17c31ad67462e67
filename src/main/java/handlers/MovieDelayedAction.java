package handlers;

import app.iptv.FetchTask;
import lantevik.welmetro.activity.MovieActivity;

/**
 * A step of the movie screen posted to the main thread; kind picks it: 1 the first load (the
 * movie categories), 0 follows a category choice (the lock check of the chosen category), 2
 * follows the lock check (the category's movies load from page 1).
 */
public final class MovieDelayedAction implements Runnable {

    public final MovieActivity activity;
    public final int kind;

    public MovieDelayedAction(MovieActivity activity, int kind) {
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
                new FetchTask(activity, 2, new MovieLoadCallback(activity, 0)).execute(new String[0]);
                break;
            case 0:
                activity.openSelectedItem();
                break;
            default:
                // Page 1 of the chosen category; the next result builds a new grid adapter.
                activity.page = 1;
                activity.isPending = Boolean.FALSE;
                activity.isEmpty = Boolean.FALSE;
                activity.loadMovies();
                break;
        }
    }
}
