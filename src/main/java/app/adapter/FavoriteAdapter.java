/*
 * Shows favourites that may be channels, movies or series, as models_row_favorite rows or as a
 * poster grid, depending on which constructor ran. Each bind reads the name and image by the
 * item's type (a channel's imageUrl, a movie's icon, a series' cover) and sets them on the
 * matching holder. It then attaches a MultiActionClickListener with mode 20 for posters or 16 for
 * rows. None of this class's code reads the listener field, and the Context argument is dropped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.util.ArrayList;

import app.click.MultiActionClickListener;
import app.item.ChannelItem;
import app.item.MovieItem;
import app.item.SeriesItem;
import lantevik.welmetro.R;

/**
 * The favourites: as rows (a FavoriteActionListener gets the tap, MultiActionClickListener mode
 * 16) or as a poster grid (a PosterClickListener, mode 20). Items are channels, movies or series.
 */
public class FavoriteAdapter extends BaseListAdapter {

    public final ArrayList items;
    public final Object listener;
    /**
     * Set once by the constructor and read by onCreateViewHolder, so every holder is of one type
     * and the casts in onBindViewHolder match it.
     */
    public final boolean posters;

    public FavoriteAdapter(Context context, ArrayList items, FavoriteActionListener listener) {
        this.items = items;
        this.listener = listener;
        this.posters = false;
    }

    public FavoriteAdapter(Context context, ArrayList items, PosterClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.posters = true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (posters) {
            return new PosterViewHolder(inflater.inflate(R.layout.models_item_poster, parent, false));
        }
        return new FavoriteViewHolder(inflater.inflate(R.layout.models_row_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object item = items.get(position);
        String name = "";
        String image = "";
        // An item of none of the three types keeps the empty name and image, so its row shows no
        // text and only the placeholder.
        if (item instanceof ChannelItem) {
            name = ((ChannelItem) item).name;
            image = ((ChannelItem) item).imageUrl;
        } else if (item instanceof MovieItem) {
            name = ((MovieItem) item).name;
            image = ((MovieItem) item).icon;
        } else if (item instanceof SeriesItem) {
            name = ((SeriesItem) item).name;
            image = ((SeriesItem) item).cover;
        }
        if (posters) {
            PosterViewHolder holder = (PosterViewHolder) viewHolder;
            // When the poster layout has no title view, titleText is null, and it is skipped
            // rather than dereferenced.
            if (holder.titleText != null) {
                holder.titleText.setText(name);
            }
            loadImage(holder.imageView, image);
            holder.container.setOnClickListener(new MultiActionClickListener(this, 20, holder));
        } else {
            FavoriteViewHolder holder = (FavoriteViewHolder) viewHolder;
            holder.nameText.setText(name);
            loadImage(holder.imageView, image);
            holder.rowView.setOnClickListener(new MultiActionClickListener(this, 16, holder));
        }
    }
}
