/*
 * Builds a list of guide entries in result on a background thread and hands it to the activity on
 * the UI thread, with the activity's progress dialog shown from onPreExecute until onPostExecute.
 * A fetch is what fills epgItems, so a kind 2 run only finds entries after a fetch has completed.
 */
package app.task;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.adapter.EpgAdapter;
import app.callback.MultiCallback;
import app.callback.TaskRunner;
import app.item.EpgItem;
import app.item.SeasonItem;
import app.main.ApiHelper;
import lantevik.welmetro.activity.catchup.CatchUpEpgActivity;

/**
 * The catch-up guide of one channel. Kind 2 shows the programmes of the chosen day (date.id,
 * yyyy-MM-dd) from the guide already loaded; any other kind asks the provider for the channel's
 * whole guide (get_simple_data_table), keeps it in epgItems and lets TaskRunner mode 4 build the
 * day tabs.
 */
public final class EpgLoadTask extends AsyncTask<String, String, String> {

    public final CatchUpEpgActivity activity;
    public final int kind;
    public final SeasonItem date;
    public final ArrayList<EpgItem> result = new ArrayList<>();

    public EpgLoadTask(CatchUpEpgActivity activity, int kind, SeasonItem date) {
        this.activity = activity;
        this.kind = kind;
        this.date = date;
    }

    @Override
    public final void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            // Filtering reads only the guide already in memory; no request is sent.
            if (kind == 2) {
                for (Object object : activity.epgItems) {
                    EpgItem item = (EpgItem) object;
                    // Entries with no start time, or a run with no day chosen, add nothing;
                    // matching is a text prefix, so date.id must use the same format as the start
                    // strings.
                    if (date != null && item.start != null && item.start.startsWith(date.id)) {
                        result.add(item);
                    }
                }
                return "1";
            }
            String answer = ApiHelper.getEPG("get_simple_data_table", "stream_id", activity.streamId,
                    activity.settings.getUsername(), activity.settings.getPassword()).send(activity);
            result.addAll(app.iptv.CatalogueReader.parseEpg(answer));
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            // onPostExecute does not read this status, so a failed run is shown as a list holding
            // only what was added before the exception.
            return "3";
        }
    }

    @Override
    public final void onPostExecute(String status) {
        activity.progressDialog.dismiss();
        // The dialog is dismissed before this check so it is not left open on a finishing screen;
        // no views are touched after it.
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 2) {
            activity.epgList.clear();
            activity.epgList.addAll(result);
            activity.recyclerView.setAdapter(new EpgAdapter(activity, activity.epgList, new MultiCallback(activity, 22)));
            activity.updateListVisibility();
            return;
        }
        // The fetched guide replaces the old one entirely before mode 4 builds the day tabs from
        // it.
        activity.epgItems.clear();
        activity.epgItems.addAll(result);
        new TaskRunner(activity, 4).execute();
    }
}
