package helper;

import android.widget.ImageView;
import com.squareup.picasso.Callback;

import app.adapter.MultiListAdapter;
import app.adapter.EpisodeViewHolder;
import lantevik.welmetro.R;

/**
 * Result of an episode cover load (MultiListAdapter kind 1): a loaded cover fills its card, a failed one
 * leaves the card's placeholder picture.
 */
public final class ImageLoadCallback implements Callback {

    public final MultiListAdapter adapter;
    public final EpisodeViewHolder holder;
    public final boolean fit;

    public ImageLoadCallback(MultiListAdapter adapter, EpisodeViewHolder holder, boolean fit) {
        this.adapter = adapter;
        this.holder = holder;
        this.fit = fit;
    }

    @Override
    public void onSuccess() {
        holder.imageView.setScaleType(fit ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onError(Exception e) {
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        holder.imageView.setImageResource(R.drawable.card_placeholder);
    }
}
