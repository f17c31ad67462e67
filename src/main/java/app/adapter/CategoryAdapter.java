/*
 * Lists categories in models_row_category rows and marks one as selected by comparing each bound
 * position with selectedPosition. The match sets the row's selected state and switches the title
 * colour between text_selected and text_normal. A tap only reports the current position to the
 * CategoryItemListener; the highlight moves only when select() runs, which rebinds every row so
 * the old row loses it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.util.ArrayList;

import adapter.CategoryItemListener;
import lantevik.welmetro.R;
import model.CategoryItem;

/**
 * A category list with one highlighted row (the selected category). A tap reports the row's
 * position to the listener; the screen then calls select() for the row it opens.
 */
public class CategoryAdapter extends BaseListAdapter {

    public final Context context;
    public final ArrayList items;
    public final CategoryItemListener listener;
    /**
     * Starts at 0, the default for an int field, so the first row is highlighted until select() is
     * called. A value outside 0 to size-1 highlights no row.
     */
    public int selectedPosition;

    public CategoryAdapter(Context context, ArrayList items, CategoryItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Highlights the row at position (and no other).
     */
    public final void select(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.models_row_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        holder.titleText.setText(((CategoryItem) items.get(position)).name);
        boolean selected = position == selectedPosition;
        holder.rowView.setSelected(selected);
        holder.titleText.setTextColor(context.getResources().getColor(selected ? R.color.text_selected : R.color.text_normal, null));
        holder.rowView.setOnClickListener(v -> {
            // getAdapterPosition() gives -1 for a row being removed, and such taps are dropped
            // rather than passed on.
            int tapped = holder.getAdapterPosition();
            if (tapped >= 0) {
                listener.onClick(tapped);
            }
        });
    }
}
