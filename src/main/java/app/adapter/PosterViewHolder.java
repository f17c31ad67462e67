package app.adapter;

import android.view.View;
import android.widget.TextView;
import androidx.nemosofts.view.ImageHelperView;

import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;

/**
 * Poster tile (layouts row_poster and models_item_poster): the image, its square container and, in
 * the grids, the title under it (null in row_poster).
 */
public class PosterViewHolder extends RecyclerView.ViewHolder {

    public final ImageHelperView imageView;
    public final View container;
    public final TextView titleText;

    public PosterViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.iv_poster);
        this.container = itemView.findViewById(R.id.rl_poster_container);
        this.titleText = itemView.findViewById(R.id.tv_poster_title);
    }
}
