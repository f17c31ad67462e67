/*
 * Caches a stream row's logo and name views, found once per inflated row, so binding each row
 * skips repeated view lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.nemosofts.view.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of a stream list (layout models_row_stream): logo and name.
 */
public class StreamViewHolder extends RecyclerView.ViewHolder {

    public final ImageHelperView imageView;
    public final TextView nameText;
    public final View rowView;

    public StreamViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.iv_stream_logo);
        this.nameText = itemView.findViewById(R.id.tv_stream_name);
        // The whole inflated row serves as the row view, so a listener set on it covers taps
        // anywhere on the row.
        this.rowView = itemView;
    }
}
