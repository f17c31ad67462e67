/*
 * Drives SearchActivity's result area around one search request. onStart puts up the progress bar
 * and hides both the empty view and the result list. onEnd takes the bar down and shows either
 * results or the empty state. The mode given at construction picks the adapter and the
 * StreamOpener mode that serve the results, so it must match the kind of items in the list. Status
 * "1" is the only success value, and any other string counts as failure.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.SearchActivity;

public final class SearchCallback implements interfaces.LoadListener {

    public final SearchActivity activity;
    /**
     * 0 shows results as posters that open series details, 1 as posters that open movie or
     * playlist playback, and any other value as a content list that opens live playback, through
     * StreamOpener modes 1, 2 and 0.
     */
    public final int mode;

    public SearchCallback(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        SearchActivity activity = this.activity;
        // All three branches set the same visibilities, so the mode has no effect before results
        // arrive.
        switch (this.mode) {
            case 0:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.emptyContainer.setVisibility(View.GONE);
                activity.resultsList.setVisibility(View.GONE);
                break;

            case 1:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.emptyContainer.setVisibility(View.GONE);
                activity.resultsList.setVisibility(View.GONE);
                break;

            default:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.emptyContainer.setVisibility(View.GONE);
                activity.resultsList.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onEnd(String status, ArrayList resultList) {
        SearchActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // The progress bar is hidden before the finishing check, so it comes down even
                // when the activity is closing; the rest of the UI work is skipped in that case.
                activity.progressBar.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    // status must not be null here. A success with an empty list still counts as
                    // no results: the empty state is shown and a toast is raised.
                    if (status.equals("1")) {
                        if (resultList.isEmpty()) {
                            activity.showEmptyState(true);
                            app.toast.ToastHelper.show(activity, activity.getString(R.string.search_no_results), Toast.LENGTH_SHORT);
                        } else {
                            // The same resultList instance goes to both the adapter and the
                            // StreamOpener, so the position a click reports indexes the list the
                            // opener reads from.
                            adapters.PosterAdapter adapter = new adapters.PosterAdapter(activity, resultList, (adapters.ItemClickListener) new StreamOpener(activity, resultList, 1));
                            activity.resultsList.setAdapter(adapter);
                            activity.showEmptyState(false);
                        }
                    } else {
                        app.toast.ToastHelper.show(activity, activity.getString(R.string.search_failed), Toast.LENGTH_SHORT);
                        activity.showEmptyState(true);
                    }
                }
                break;

            case 1:
                activity.progressBar.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        if (resultList.isEmpty()) {
                            activity.showEmptyState(true);
                            app.toast.ToastHelper.show(activity, activity.getString(R.string.search_no_results), Toast.LENGTH_SHORT);
                        } else {
                            // Here StreamOpener mode 2 is passed as a MovieClickListener, where
                            // mode 0 above passes mode 1 as an ItemClickListener.
                            adapters.PosterAdapter adapter = new adapters.PosterAdapter(activity, resultList, (adapters.MovieClickListener) new StreamOpener(activity, resultList, 2));
                            activity.resultsList.setAdapter(adapter);
                            activity.showEmptyState(false);
                        }
                    } else {
                        app.toast.ToastHelper.show(activity, activity.getString(R.string.search_failed), Toast.LENGTH_SHORT);
                        activity.showEmptyState(true);
                    }
                }
                break;

            default:
                activity.progressBar.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        if (resultList.isEmpty()) {
                            activity.showEmptyState(true);
                            app.toast.ToastHelper.show(activity, activity.getString(R.string.search_no_results), Toast.LENGTH_SHORT);
                        } else {
                            // Other modes use ContentAdapter with StreamOpener mode 0, which reads
                            // ChannelItem entries and opens live playback.
                            adapters.ContentAdapter adapter = new adapters.ContentAdapter(activity, resultList, new StreamOpener(activity, resultList, 0));
                            activity.resultsList.setAdapter(adapter);
                            activity.showEmptyState(false);
                        }
                    } else {
                        app.toast.ToastHelper.show(activity, activity.getString(R.string.search_failed), Toast.LENGTH_SHORT);
                        activity.showEmptyState(true);
                    }
                }
                break;

        }
    }
}
