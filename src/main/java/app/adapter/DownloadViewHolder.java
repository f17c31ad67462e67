/*
 * Finds the cover image and the two text views of a download row by id once at creation, so
 * binding only sets content. rowView is the whole row and takes the click listener.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.nemosofts.view.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of a downloaded video (layout models_row_download).
 */
public class DownloadViewHolder extends RecyclerView.ViewHolder {

    public final ImageHelperView imageView;
    public final TextView titleText;
    public final TextView infoText;
    public final View rowView;

    public DownloadViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.iv_download_cover);
        this.titleText = itemView.findViewById(R.id.tv_download_title);
        this.infoText = itemView.findViewById(R.id.tv_download_info);
        this.rowView = itemView;
    }
}
