package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.util.ArrayList;

import app.click.MultiActionClickListener;
import app.item.CategoryItem;
import app.item.ChannelItem;
import app.item.MovieItem;
import lantevik.welmetro.R;

/**
 * Two kinds, fixed by the constructor. Kind 0 is a picker: its rows are the choices
 * (app.item.CategoryItem) and selectedId is the value of the marked one; a tap marks another
 * choice (MultiActionClickListener mode 18) and the dialog's button reports selectedId (mode 0).
 * Kind 1 lists streams (channels or movies); a tap goes to the StreamClickListener (mode 15).
 */
public class StreamAdapter extends BaseListAdapter {

    public final Context context;
    public final int kind;
    public final ArrayList items;
    public final Object listener;
    public int selectedId;

    public StreamAdapter(Context context, ArrayList<CategoryItem> items, int selectedId) {
        this.kind = 0;
        this.context = context;
        this.items = items;
        this.selectedId = selectedId;
        this.listener = null;
    }

    public StreamAdapter(Context context, ArrayList items, StreamClickListener listener) {
        this.kind = 1;
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectedId = -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return kind;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new CategoryViewHolder(inflater.inflate(R.layout.models_row_category, parent, false));
        }
        return new StreamViewHolder(inflater.inflate(R.layout.models_row_stream, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (kind == 0) {
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            CategoryItem choice = (CategoryItem) items.get(position);
            holder.titleText.setText(choice.name);
            boolean selected = choice.id == selectedId;
            holder.rowView.setSelected(selected);
            holder.titleText.setTextColor(context.getResources().getColor(selected ? R.color.text_selected : R.color.text_normal, null));
            holder.rowView.setOnClickListener(new MultiActionClickListener(this, holder));
            return;
        }
        StreamViewHolder holder = (StreamViewHolder) viewHolder;
        Object item = items.get(position);
        String image = "";
        if (item instanceof ChannelItem) {
            holder.nameText.setText(((ChannelItem) item).name);
            image = ((ChannelItem) item).imageUrl;
        } else if (item instanceof MovieItem) {
            holder.nameText.setText(((MovieItem) item).name);
            image = ((MovieItem) item).icon;
        }
        loadImage(holder.imageView, image);
        holder.rowView.setOnClickListener(new MultiActionClickListener(this, 15, holder));
    }
}
