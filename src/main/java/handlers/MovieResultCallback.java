package handlers;

import android.content.Intent;
import android.os.Handler;

import adapter.CategoryItemListener;
import adapters.EpgClickListener;
import adapters.MovieClickListener;
import app.click.OnConfirmedListener;
import app.iptv.CatalogueReader;
import app.item.MovieItem;
import lantevik.welmetro.activity.DetailsMovieActivity;
import lantevik.welmetro.activity.MovieActivity;

/**
 * The movie screen's results; kind picks the part. 1: a tapped poster goes through the screen's
 * apiHelper and comes back here to open the movie's details. 2: a category picked
 * in the filter dialog is shown. 4: the parental password of the chosen category was entered, so
 * its movies load.
 */
public final class MovieResultCallback implements MovieClickListener, EpgClickListener, CategoryItemListener, OnConfirmedListener {

    public final MovieActivity activity;
    public final int kind;

    public MovieResultCallback(MovieActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(int position) {
        if (kind == 2) {
            // The dialog lists the provider's categories only; the list has its own rows first.
            int row = position + CatalogueReader.parseCategories(activity, "", true).size();
            activity.selectItem(row);
            activity.listRecyclerView.scrollToPosition(row);
            return;
        }
        activity.apiHelper.select(position);
    }

    @Override
    public final void onEpgClick(int position) {
        if (position < 0 || position >= activity.contentList.size()) {
            return;
        }
        MovieItem movie = (MovieItem) activity.contentList.get(position);
        Intent intent = new Intent(activity, DetailsMovieActivity.class);
        intent.putExtra("stream_id", movie.streamId);
        intent.putExtra("stream_name", movie.name);
        intent.putExtra("stream_icon", movie.icon);
        intent.putExtra("stream_rating", movie.rating);
        activity.startActivity(intent);
    }

    @Override
    public final void onConfirmed() {
        new Handler().postDelayed(new MovieDelayedAction(activity, 2), 0);
    }
}
