/*
 * Binds a list of ChannelItem rows into CategoryHolder views inflated from models_row_epg_channel,
 * each showing the channel name and logo. The adapter keeps the given list by reference rather
 * than copying it, so changes its owner makes show once the adapter is notified. Each bind
 * installs a fresh MultiActionClickListener that carries this adapter and the holder being bound,
 * so a recycled row never keeps the click target of an earlier position.
 */
package app.epg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.util.ArrayList;

import app.click.MultiActionClickListener;
import app.item.ChannelItem;
import app.listener.CategoryClickListener;
import lantevik.welmetro.R;

/**
 * The channels of one category on the EPG screen. A tap (MultiActionClickListener mode 24) opens
 * the channel's guide through the listener's activity.
 */
public class CategoryAdapter extends BaseListAdapter {

    /**
     * The caller's list itself, read on every count and bind; entries are cast to ChannelItem.
     */
    public final ArrayList items;
    public final CategoryClickListener listener;

    public CategoryAdapter(Context context, ArrayList items, CategoryClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new CategoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.models_row_epg_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryHolder holder = (CategoryHolder) viewHolder;
        ChannelItem channel = (ChannelItem) items.get(position);
        holder.nameText.setText(channel.name);
        loadImage(holder.imageView, channel.imageUrl);
        // Set again on each bind because holders are recycled across positions.
        holder.rowView.setOnClickListener(new MultiActionClickListener(this, 24, holder));
    }
}
