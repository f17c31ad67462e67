/*
 * Runs one of four background jobs on AsyncTask, chosen once by the constructor used. onPreExecute
 * tells the matching listener or screen that work began, doInBackground fills result, and
 * onPostExecute hands result back on the UI thread. Kinds 0 and 1 read the cached catalogue
 * through CatalogueReader, kind 2 sends an ApiRequest, and kind 3 posts a body and reads a JSON
 * answer. Kind 1 writes straight into the EPG screen's fields and starts playback, rather than
 * calling a listener.
 */
package app.iptv;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import org.json.JSONObject;

import java.util.ArrayList;

import app.api.ApiRequest;
import app.epg.CategoryAdapter;
import app.item.ChannelItem;
import app.item.SeriesItem;
import app.listener.CategoryClickListener;
import app.ui.AppUtils;
import interfaces.LoadListener;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.SearchActivity;
import lantevik.welmetro.activity.epg.EPGTwoActivity;
import listener.LoadingListener;

/**
 * One request; the constructor fixes the kind: 0 searches the cached series by name, 1 shows a
 * category's channels on the EPG screen and plays the saved (or first) one, 2 asks the provider
 * for a guide (get_short_epg, get_simple_data_table), 3 posts to the panel and reports [message]
 * when it answered success (an empty list otherwise).
 */
public final class AsyncRequestTask extends AsyncTask<String, String, String> {

    /**
     * Selects the branch in all three callbacks; only the values 0 to 3 are set by the
     * constructors.
     */
    public final int kind;
    public final Context context;
    public final String first;
    public final String second;
    public final LoadListener searchListener;
    public final LoadingListener listener;
    public final ApiRequest request;
    /**
     * Filled on the background thread and read only in onPostExecute, after doInBackground has
     * finished.
     */
    public final ArrayList<Object> result = new ArrayList<>();

    private AsyncRequestTask(int kind, Context context, String first, String second, LoadListener searchListener,
                             LoadingListener listener, ApiRequest request) {
        this.kind = kind;
        this.context = context;
        this.first = first;
        // A null second becomes "", so kind 1 never shows or stores a null category name.
        this.second = second == null ? "" : second;
        this.searchListener = searchListener;
        this.listener = listener;
        this.request = request;
    }

    public AsyncRequestTask(SearchActivity activity, String query, LoadListener listener) {
        this(0, activity, query, "", listener, null, null);
    }

    public AsyncRequestTask(EPGTwoActivity activity, String categoryId, String categoryName) {
        this(1, activity, categoryId, categoryName, null, null, null);
    }

    public AsyncRequestTask(Context context, LoadingListener listener, ApiRequest request) {
        this(2, context, "", "", null, listener, request);
    }

    public AsyncRequestTask(LoadingListener listener, ApiRequest request) {
        // Kind 3 has no context, so its path must not touch context; only the post and JSON parse
        // run.
        this(3, null, "", "", null, listener, request);
    }

    @Override
    public final void onPreExecute() {
        // Kinds 2 and 3 share the LoadingListener branch, so listener must be set for them.
        if (kind == 0) {
            searchListener.onStart();
        } else if (kind == 1) {
            ((EPGTwoActivity) context).progressBar.setVisibility(View.VISIBLE);
        } else {
            listener.onLoading();
        }
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            if (kind == 0) {
                // A null category makes parseSeries keep every series; matching is then done by
                // name only.
                for (SeriesItem series : CatalogueReader.parseSeries(CatalogueReader.read(context, "json_series"), null)) {
                    if (CatalogueReader.matches(series.name, first)) {
                        result.add(series);
                    }
                }
            } else if (kind == 1) {
                result.addAll(CatalogueReader.parseChannels(CatalogueReader.read(context, "json_live"), first, false));
            } else if (kind == 2) {
                // A failed or malformed answer gives an empty list from parseEpg rather than an
                // exception, so this still returns "1".
                result.addAll(CatalogueReader.parseEpg(request.send(context)));
            } else {
                JSONObject answer = new JSONObject(AppUtils.postRequest(request.url, request.body));
                // A missing or false success flag ends with "3" and leaves result empty.
                if (!answer.optBoolean("success", false)) {
                    return "3";
                }
                result.add(answer.optString("message"));
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a malformed JSON answer in kind 3, ends as "3" with
            // whatever result already holds.
            return "3";
        }
    }

    @Override
    public final void onPostExecute(String status) {
        // Only the search listener gets the status; kinds 2 and 3 report by result alone, so an
        // empty list is their only failure sign.
        if (kind == 0) {
            searchListener.onEnd(status, result);
        } else if (kind == 1) {
            showChannels((EPGTwoActivity) context);
        } else {
            listener.onLoaded(result);
        }
    }

    private void showChannels(EPGTwoActivity activity) {
        activity.progressBar.setVisibility(View.GONE);
        if (activity.isFinishing()) {
            return;
        }
        // The category is recorded on the screen before the list is rebuilt, so later reloads use
        // it.
        activity.categoryId = first;
        activity.categoryName = second;
        activity.categoriesLoaded = false;
        activity.logoText.setText(second);
        activity.channelList.clear();
        // Defaults to the first row when no channel matches the saved stream id; if the third
        // channel matches, index ends as 2, and a later match would overwrite it.
        int index = 0;
        for (Object channel : result) {
            if (((ChannelItem) channel).streamId.equals(activity.savedStreamId)) {
                index = activity.channelList.size();
            }
            activity.channelList.add((ChannelItem) channel);
        }
        // Cleared after one use, so the next category opened starts at its first channel.
        activity.savedStreamId = "";
        activity.recyclerView.setAdapter(new CategoryAdapter(activity, activity.channelList, new CategoryClickListener(activity)));
        // An empty category shows the no-data text and starts no playback.
        if (activity.channelList.isEmpty()) {
            activity.emptyText.setText(R.string.no_data_found);
        } else {
            activity.recyclerView.scrollToPosition(index);
            activity.playStreamAt(index);
        }
    }
}
