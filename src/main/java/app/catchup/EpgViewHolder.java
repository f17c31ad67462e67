package app.catchup;

import android.view.View;
import android.widget.TextView;

import N1.c0_2;

import lantevik.welmetro.R;

/**
 * Row of the date tabs of the catch-up guide (layout row_tab).
 */
public class EpgViewHolder extends c0_2 {

    public final TextView titleText;
    public final View rowView;

    public EpgViewHolder(View itemView) {
        super(itemView);
        this.titleText = itemView.findViewById(R.id.tv_tab_title);
        this.rowView = itemView.findViewById(R.id.ll_tab_row);
    }
}
