package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.util.ArrayList;
import java.util.Locale;

import app.click.MultiActionClickListener;
import app.item.LocalItem;
import lantevik.welmetro.R;
import listener.SeriesEventListener;
import model.CategoryItem;

/**
 * A list adapter with two kinds, fixed by the constructor. Kind 0 is a searchable category
 * list: displayList holds the rows shown (filter() narrows it), fullList the whole list, and a tap
 * goes through RowClickListener mode 1, which reports the row's position in fullList to the
 * listener.SeriesEventListener. Kind 2 lists the video files of the device
 * (MultiActionClickListener mode 21).
 */
public class ItemAdapter extends BaseListAdapter {

    public final int kind;
    public final ArrayList fullList;
    public ArrayList displayList;
    public final Object listener;

    /** Kind 0 (epgMode: the live categories of the guide, or false for the catch-up ones). */
    public ItemAdapter(boolean epgMode, ArrayList items, SeriesEventListener listener) {
        this.kind = 0;
        this.fullList = items;
        this.displayList = items;
        this.listener = listener;
    }

    /** Kind 2 (video files; MultiActionClickListener mode 21). */
    public ItemAdapter(ArrayList items, Object listener, int kind) {
        this.kind = kind;
        this.fullList = items;
        this.displayList = items;
        this.listener = listener;
    }

    /**
     * Kind 0: shows only the categories whose name contains text (ignoring case); "" shows all.
     */
    public final void filter(String text) {
        String query = text == null ? "" : text.trim().toLowerCase(Locale.getDefault());
        if (query.isEmpty()) {
            displayList = fullList;
        } else {
            ArrayList found = new ArrayList<>();
            for (Object item : fullList) {
                if (((CategoryItem) item).name.toLowerCase(Locale.getDefault()).contains(query)) {
                    found.add(item);
                }
            }
            displayList = found;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return displayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 2:
                return new LocalViewHolder(inflater.inflate(R.layout.models_row_local, parent, false));
            default:
                return new CategoryViewHolder(inflater.inflate(R.layout.models_row_category, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (kind) {
            case 2: {
                LocalViewHolder holder = (LocalViewHolder) viewHolder;
                LocalItem item = (LocalItem) displayList.get(position);
                holder.titleText.setText(item.title);
                holder.pathText.setText(item.url);
                holder.rowView.setOnClickListener(new MultiActionClickListener(this, item, holder));
                return;
            }
            default: {
                CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
                holder.titleText.setText(((CategoryItem) displayList.get(position)).name);
                holder.rowView.setOnClickListener(new RowClickListener(this, position, 1));
            }
        }
    }
}
