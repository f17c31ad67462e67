package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of a saved server address (layout row_server): its name and the mark of the selected row.
 */
public class ServerViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final View rowView;
    public final View selectedIcon;

    public ServerViewHolder(View itemView) {
        super(itemView);
        this.nameText = itemView.findViewById(R.id.tv_server_name);
        this.rowView = itemView.findViewById(R.id.ll_server_row);
        this.selectedIcon = itemView.findViewById(R.id.iv_server_selected);
    }
}
