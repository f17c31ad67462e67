package app.catchup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of the date tabs of the catch-up guide (layout row_tab).
 */
public class EpgViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final View rowView;

    public EpgViewHolder(View itemView) {
        super(itemView);
        this.titleText = itemView.findViewById(R.id.tv_tab_title);
        this.rowView = itemView.findViewById(R.id.ll_tab_row);
    }
}
