/*
 * Caches the logo view, the name text and the whole row view of one EPG channel row, so binding
 * skips repeated findViewById lookups.
 */
package app.epg;

import android.view.View;
import android.widget.TextView;
import androidx.nemosofts.view.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of the channel list of the EPG screen (layout models_row_epg_channel).
 */
public class CategoryHolder extends RecyclerView.ViewHolder {

    public final ImageHelperView imageView;
    public final TextView nameText;
    public final View rowView;

    public CategoryHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.iv_epg_channel_logo);
        this.nameText = itemView.findViewById(R.id.tv_epg_channel_name);
        // The row itself, not a child view, is the click target, so the whole row area responds to
        // a tap.
        this.rowView = itemView;
    }
}
