package app.adapter;

import android.view.View;
import android.widget.TextView;

import N1.c0_2;

import lantevik.welmetro.R;

/**
 * Row of the season tabs (layout row_season).
 */
public class SeasonViewHolder extends c0_2 {

    public final TextView titleText;
    public final View rowView;

    public SeasonViewHolder(View itemView) {
        super(itemView);
        this.titleText = itemView.findViewById(R.id.tv_season_title);
        this.rowView = itemView.findViewById(R.id.ll_season_row);
    }
}
