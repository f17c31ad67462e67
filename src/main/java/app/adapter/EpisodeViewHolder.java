/*
 * Holds the views of one episode card, each found by id in row_episode when the holder is created,
 * so the code that binds episodes only has to set values. itemLayout is looked up by the id
 * ll_episode_item rather than being itemView itself. findViewById returns null for any id the
 * inflated layout lacks, so every field here depends on row_episode containing its id.
 */
package app.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.nemosofts.view.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Episode card of the series details (layout row_episode): cover, watched progress, title, rating,
 * duration and plot.
 */
public class EpisodeViewHolder extends RecyclerView.ViewHolder {

    public final ImageHelperView imageView;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final RatingBar ratingBar;
    public final TextView durationText;
    public final TextView infoText;
    public final View itemLayout;

    public EpisodeViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.iv_episode_cover);
        this.progressBar = itemView.findViewById(R.id.pb_episode_seek);
        this.titleText = itemView.findViewById(R.id.tv_episode_name);
        this.ratingBar = itemView.findViewById(R.id.rb_episode_rating);
        this.durationText = itemView.findViewById(R.id.tv_episode_duration);
        this.infoText = itemView.findViewById(R.id.tv_episode_info);
        this.itemLayout = itemView.findViewById(R.id.ll_episode_item);
    }
}
