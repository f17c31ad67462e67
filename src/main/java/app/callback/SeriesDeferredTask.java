package app.callback;

import app.iptv.FetchTask;
import lantevik.welmetro.activity.SeriesActivity;

/**
 * A step of the series screen posted to the main thread; kind picks it: 0 the first load (the
 * series categories), 1 follows a category choice (the lock check of the chosen category), 2
 * follows the lock check (the category's series load from page 1).
 */
public final class SeriesDeferredTask implements Runnable {

    public final SeriesActivity activity;
    public final int kind;

    public SeriesDeferredTask(SeriesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SeriesActivity seriesActivity = this.activity;
        if (seriesActivity.isFinishing()) {
            return;
        }
        switch (kind) {
            case 0:
                new FetchTask(seriesActivity, 3, new SeriesLoadCallback(seriesActivity, 0)).execute(new String[0]);
                break;
            case 1:
                seriesActivity.openSelectedCategory();
                break;
            default:
                // Page 1 of the chosen category; the next result builds a new grid adapter.
                seriesActivity.page = 1;
                seriesActivity.nextPageFlag = Boolean.FALSE;
                seriesActivity.finishedFlag = Boolean.FALSE;
                seriesActivity.loadSeries();
                break;
        }
    }
}
