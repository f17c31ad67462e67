package app.task;

import android.os.AsyncTask;

import java.util.ArrayList;

import app.adapter.OptionPosterAdapter;
import app.callback.MultiCallback;
import app.item.ChannelItem;
import app.iptv.CatalogueReader;
import lantevik.welmetro.activity.RadioActivity;

/**
 * Loads the radio stations (the live streams of type radio_streams in the cached catalogue) into
 * the radio screen's list and shows them as a poster grid (OptionPosterAdapter kind 1; a tap plays
 * the station through MultiActionClickListener mode 17).
 */
public final class RadioLoadTask extends AsyncTask<String, String, String> {

    public final RadioActivity activity;
    public final ArrayList<ChannelItem> result = new ArrayList<>();

    public RadioLoadTask(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.progressDialog.show();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            result.addAll(CatalogueReader.parseChannels(CatalogueReader.read(activity, "json_live"), null, true));
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "3";
        }
    }

    @Override
    public final void onPostExecute(String status) {
        activity.progressDialog.dismiss();
        if (activity.isFinishing()) {
            return;
        }
        activity.radioList.clear();
        activity.radioList.addAll(result);
        activity.recyclerView.setAdapter(new OptionPosterAdapter(activity, activity.radioList, new MultiCallback(activity, 17)));
        activity.updateListVisibility();
    }
}
