package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapters.BaseListAdapter;

import java.util.ArrayList;

import app.click.MultiActionClickListener;
import app.item.CategoryItem;
import lantevik.welmetro.R;

/**
 * A picker: its rows are the choices (app.item.CategoryItem) and selectedId is the value of the
 * marked one; a tap marks another choice (MultiActionClickListener mode 18) and the dialog's
 * button reports selectedId (mode 0). The listener (MultiActionClickListener mode 15's) is none.
 */
public class StreamAdapter extends BaseListAdapter {

    public final Context context;
    public final ArrayList items;
    public final Object listener;
    public int selectedId;

    public StreamAdapter(Context context, ArrayList<CategoryItem> items, int selectedId) {
        this.context = context;
        this.items = items;
        this.selectedId = selectedId;
        this.listener = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.models_row_category, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        CategoryItem choice = (CategoryItem) items.get(position);
        holder.titleText.setText(choice.name);
        boolean selected = choice.id == selectedId;
        holder.rowView.setSelected(selected);
        holder.titleText.setTextColor(context.getResources().getColor(selected ? R.color.text_selected : R.color.text_normal, null));
        holder.rowView.setOnClickListener(new MultiActionClickListener(this, holder));
    }
}
