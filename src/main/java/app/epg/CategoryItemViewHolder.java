package app.epg;

import android.view.View;
import android.widget.TextView;
import androidx.nemosofts.view.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Row of a player's episode or channel list (layout row_episode_stream): thumbnail, title and the
 * mark of the playing row.
 */
public class CategoryItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageHelperView thumbnail;
    public final TextView titleText;
    public final View rowView;
    public final View selectedIndicator;

    public CategoryItemViewHolder(View itemView) {
        super(itemView);
        this.thumbnail = itemView.findViewById(R.id.iv_episode_thumb);
        this.titleText = itemView.findViewById(R.id.tv_episode_title);
        this.rowView = itemView.findViewById(R.id.ll_episode_row);
        this.selectedIndicator = itemView.findViewById(R.id.v_episode_selected);
    }
}
