/*
 * Caches the title and path views of one local-file row when the holder is built. ItemAdapter kind
 * 2 fills them with the item's title and url and puts its click listener on rowView.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of a video file on the device (layout models_row_local).
 */
public class LocalViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleText;
    public final TextView pathText;
    public final View rowView;

    public LocalViewHolder(View itemView) {
        super(itemView);
        this.titleText = itemView.findViewById(R.id.tv_local_title);
        this.pathText = itemView.findViewById(R.id.tv_local_path);
        this.rowView = itemView;
    }
}
