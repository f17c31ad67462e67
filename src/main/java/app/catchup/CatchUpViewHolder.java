/*
 * Holds the programme row's views, looked up once by id when the holder is created so that binding
 * a row does no lookups.
 */
package app.catchup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of a programme (layout models_row_programme): time, title and the replay mark.
 */
public class CatchUpViewHolder extends RecyclerView.ViewHolder {

    public final TextView timeText;
    public final TextView titleText;
    public final View archiveIcon;
    public final View rowView;

    public CatchUpViewHolder(View itemView) {
        super(itemView);
        this.timeText = itemView.findViewById(R.id.tv_programme_time);
        this.titleText = itemView.findViewById(R.id.tv_programme_title);
        this.archiveIcon = itemView.findViewById(R.id.iv_programme_archive);
        // rowView is the inflated item itself, so a listener set on it covers the whole row.
        this.rowView = itemView;
    }
}
