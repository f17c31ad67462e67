package app.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.nemosofts.view.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row with an icon, a name and a value under it (layout row_entry): single streams, settings tiles,
 * movie rows.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final TextView valueText;
    public final View container;
    public final ImageHelperView iconView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.nameText = itemView.findViewById(R.id.tv_entry_name);
        this.valueText = itemView.findViewById(R.id.tv_entry_value);
        this.container = itemView.findViewById(R.id.ll_entry_row);
        this.iconView = itemView.findViewById(R.id.iv_entry_icon);
    }
}
