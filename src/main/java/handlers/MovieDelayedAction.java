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
        MovieActivity movieActivity = this.activity;
        if (movieActivity.isFinishing()) {
            return;
        }
        switch (kind) {
            case 1:
                new FetchTask(movieActivity, 2, new MovieLoadCallback(movieActivity, 0)).execute(new String[0]);
                break;
            case 0:
                movieActivity.openSelectedItem();
                break;
            default:
                // Page 1 of the chosen category; the next result builds a new grid adapter.
                movieActivity.page = 1;
                movieActivity.isPending = Boolean.FALSE;
                movieActivity.isEmpty = Boolean.FALSE;
                movieActivity.loadMovies();
                break;
        }
    }
}
