/*
 * Binds a poster grid whose list may hold MovieItem or SeriesItem entries. A movie gives its name
 * and icon, a series its name and cover, and any other type shows an empty title and the
 * placeholder. The constructor that runs fixes the listener type. On a tap, the current adapter
 * position goes to that listener, whether a MovieClickListener or an ItemClickListener. The
 * Context argument is accepted but not stored.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;

import app.adapter.PosterViewHolder;
import app.item.MovieItem;
import app.item.SeriesItem;
import lantevik.welmetro.R;

/**
 * The poster grid of movies (a MovieClickListener gets the tap) or of series (an
 * ItemClickListener gets it): poster and title of each item.
 */
public class PosterAdapter extends BaseListAdapter {

    public final ArrayList items;
    /**
     * Typed as Object so that either listener interface fits. The instanceof checks at tap time
     * pick which onClick runs, and a null listener matches neither, so its taps are ignored.
     */
    public final Object listener;

    public PosterAdapter(Context context, ArrayList items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public PosterAdapter(Context context, ArrayList items, MovieClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PosterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.models_item_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PosterViewHolder holder = (PosterViewHolder) viewHolder;
        Object item = items.get(position);
        String name = "";
        String image = "";
        if (item instanceof MovieItem) {
            name = ((MovieItem) item).name;
            image = ((MovieItem) item).icon;
        } else if (item instanceof SeriesItem) {
            name = ((SeriesItem) item).name;
            image = ((SeriesItem) item).cover;
        }
        showTitle(holder.titleText, name);
        loadImage(holder.imageView, image);
        holder.container.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind, so it follows moved rows.
            // The value -1, given for a row being removed, is dropped.
            int tapped = holder.getAdapterPosition();
            if (tapped < 0) {
                return;
            }
            if (listener instanceof MovieClickListener) {
                ((MovieClickListener) listener).onClick(tapped);
            } else if (listener instanceof ItemClickListener) {
                ((ItemClickListener) listener).onClick(tapped);
            }
        });
    }
}
