package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

import app.item.ChannelItem;
import holder.CardViewHolder;
import lantevik.welmetro.R;

/**
 * The channel grid of the live screens: each card shows the channel's logo and name, and a tap
 * reports the card's position to the LiveClickListener. The list is kept by reference, so pages
 * the screen appends show after refresh() or updateItems().
 */
public class ContentAdapter extends BaseListAdapter {

    public final ArrayList items;
    public final LiveClickListener listener;
    public ContentAdapter(Context context, ArrayList items, LiveClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public ContentAdapter(ArrayList items, LiveClickListener listener) {
        this(null, items, listener);
    }

    /**
     * Shows the rows appended to the list (a page loaded while scrolling); lastPosition is the
     * list's new last row. The grid keeps its scroll position.
     */
    public final void updateItems(int lastPosition) {
        if (lastPosition >= 0) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardViewHolder holder = (CardViewHolder) viewHolder;
        ChannelItem channel = (ChannelItem) items.get(position);
        showTitle(holder.nameText, channel.name);
        loadImage(holder.imageView, channel.imageUrl);
        holder.container.setOnClickListener(v -> {
            int tapped = holder.getAdapterPosition();
            if (tapped >= 0) {
                listener.onClick(tapped);
            }
        });
    }
}
