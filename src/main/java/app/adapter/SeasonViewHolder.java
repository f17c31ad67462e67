/*
 * Caches the season tab row's title and container views, found once when the row is inflated, so
 * binding can reuse them without fresh lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of the season tabs (layout row_season).
 */
public class SeasonViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final View rowView;

    public SeasonViewHolder(View itemView) {
        super(itemView);
        this.titleText = itemView.findViewById(R.id.tv_season_title);
        this.rowView = itemView.findViewById(R.id.ll_season_row);
    }
}
