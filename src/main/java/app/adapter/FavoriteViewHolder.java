/*
 * Caches the child views of one favourite row when the holder is built, so binding code reads
 * fields instead of searching the layout each time.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.nemosofts.view.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of a favourite (layout models_row_favorite): image and name.
 */
public class FavoriteViewHolder extends RecyclerView.ViewHolder {

    public final ImageHelperView imageView;
    public final TextView nameText;
    /**
     * Holds the root view itself rather than a looked-up child.
     */
    public final View rowView;

    public FavoriteViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.iv_favorite_image);
        this.nameText = itemView.findViewById(R.id.tv_favorite_name);
        this.rowView = itemView;
    }
}
