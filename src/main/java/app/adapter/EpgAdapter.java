package app.adapter;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.callback.MultiCallback;
import app.catchup.CatchUpViewHolder;
import app.click.MultiActionClickListener;
import app.epg.CategoryHolder;
import app.item.ChannelItem;
import app.item.EpgItem;
import app.ui.AppUtils;
import lantevik.welmetro.R;
import lantevik.welmetro.activity.epg.EPGTwoActivity;

/**
 * Guide lists, in two kinds fixed by the constructor. Kind 0 shows the sections of the EPG
 * screen: a "logo" section as the playing channel's row (a tap plays it full screen), a
 * "listings" section as one row per programme. Kind 1 is the catch-up guide of one day: one row
 * per programme, and a tap on a programme with an archive replays it (MultiActionClickListener
 * mode 22).
 */
public class EpgAdapter extends BaseListAdapter {

    private static final int ROW_CHANNEL = 0;
    private static final int ROW_PROGRAMME = 1;

    public final int kind;
    public final Context context;
    public final boolean adultAllowed;
    public final ArrayList items;
    public final MultiCallback listener;
    /** Kind 0: the sections' channels and programmes, in order. */
    public final ArrayList<Object> rows = new ArrayList<>();

    public EpgAdapter(Context context, boolean adultAllowed, ArrayList<Section> sections) {
        this.kind = 0;
        this.context = context;
        this.adultAllowed = adultAllowed;
        this.items = sections;
        this.listener = null;
        for (Section section : sections) {
            if ("logo".equals(section.type)) {
                rows.addAll(section.channels);
            } else {
                rows.addAll(section.listings);
            }
        }
    }

    public EpgAdapter(Context context, ArrayList<EpgItem> programmes, MultiCallback listener) {
        this.kind = 1;
        this.context = context;
        this.adultAllowed = true;
        this.items = programmes;
        this.listener = listener;
    }

    /**
     * Decodes a Base64 guide text; text that is not Base64 is shown as it is.
     */
    public static String decode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * "HH:mm - HH:mm" from the programme's "yyyy-MM-dd HH:mm:ss" start and end ("" when unknown).
     */
    public static String timeRange(EpgItem item) {
        if (item.start == null || item.start.length() < 16 || item.end == null || item.end.length() < 16) {
            return "";
        }
        return item.start.substring(11, 16) + " - " + item.end.substring(11, 16);
    }

    @Override
    public int getItemCount() {
        return kind == 0 ? rows.size() : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (kind == 0 && rows.get(position) instanceof ChannelItem) {
            return ROW_CHANNEL;
        }
        return ROW_PROGRAMME;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ROW_CHANNEL) {
            return new CategoryHolder(inflater.inflate(R.layout.models_row_epg_channel, parent, false));
        }
        return new CatchUpViewHolder(inflater.inflate(R.layout.models_row_programme, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (kind == 0 && viewHolder instanceof CategoryHolder) {
            CategoryHolder holder = (CategoryHolder) viewHolder;
            ChannelItem channel = (ChannelItem) rows.get(position);
            holder.nameText.setText(channel.name);
            loadImage(holder.imageView, channel.imageUrl);
            if (context instanceof EPGTwoActivity) {
                holder.rowView.setOnClickListener(v -> ((EPGTwoActivity) context).playChannel());
            }
            return;
        }
        CatchUpViewHolder holder = (CatchUpViewHolder) viewHolder;
        EpgItem item = (EpgItem) (kind == 0 ? rows.get(position) : items.get(position));
        String title = decode(item.title);
        // Without adult permission, programme titles of restricted content stay hidden.
        if (!adultAllowed && AppUtils.isRestricted(title)) {
            title = "***";
        }
        holder.titleText.setText(title);
        holder.timeText.setText(timeRange(item));
        holder.archiveIcon.setVisibility(kind == 1 && item.hasArchive == 1 ? View.VISIBLE : View.GONE);
        if (kind == 1) {
            holder.rowView.setOnClickListener(new MultiActionClickListener(this, 22, holder));
        }
    }
}
