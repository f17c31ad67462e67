package app.listener;

import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.adapter.EpgAdapter;
import app.item.EpgItem;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.epg.EPGTwoActivity;
import listener.LoadingListener;

/**
 * Receives a channel's guide on the EPG screen. Kind 0 (get_simple_data_table) shows the
 * listings section; kind 1 (get_short_epg) shows the programme on air now, and its time, in the
 * header.
 */
public final class ListingCallback implements LoadingListener {

    public final EPGTwoActivity activity;
    public final int kind;

    public ListingCallback(EPGTwoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onLoading() {
        if (kind == 0) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoaded(ArrayList list) {
        if (kind == 0) {
            activity.progressBar.setVisibility(View.GONE);
        }
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 0) {
            EPGTwoActivity.showListings(activity, (ArrayList<EpgItem>) list);
            return;
        }
        EpgItem now = onAir(list);
        if (now == null) {
            activity.emptyText.setText(R.string.models_no_programme);
            activity.timeText.setText("-");
        } else {
            activity.emptyText.setText(EpgAdapter.decode(now.title));
            activity.timeText.setText(EpgAdapter.timeRange(now));
        }
    }

    /**
     * The programme whose start and end enclose the present time; else the first one.
     */
    private static EpgItem onAir(ArrayList list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date present = new Date();
        for (Object object : list) {
            EpgItem item = (EpgItem) object;
            try {
                Date start = format.parse(item.start);
                Date end = format.parse(item.end);
                if (start != null && end != null && !present.before(start) && present.before(end)) {
                    return item;
                }
            } catch (ParseException e) {
                // An entry without proper times cannot be on air.
            }
        }
        return (EpgItem) list.get(0);
    }
}
