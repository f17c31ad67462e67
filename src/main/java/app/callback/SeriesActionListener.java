package app.callback;

import android.content.Intent;

import adapter.CategoryItemListener;
import adapters.EpgClickListener;
import app.click.OnConfirmedListener;
import app.iptv.CatalogueReader;
import app.item.SeriesItem;

import lantevik.welmetro.activity.DetailsSeriesActivity;
import lantevik.welmetro.activity.SeriesActivity;

/**
 * The series screen's callbacks: 1 a series tapped in the grid opens its details (through
 * ApiHelper.select), 3 a category picked in the filter dialog is shown, 4 the parental password
 * of the selected category was entered, so its series load.
 */
public final class SeriesActionListener implements EpgClickListener, CategoryItemListener, OnConfirmedListener {
    public final SeriesActivity activity;
    public final int kind;

    public SeriesActionListener(SeriesActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onEpgClick(int position) {
        SeriesItem item = (SeriesItem) activity.contentList.get(position);
        Intent intent = new Intent(activity, DetailsSeriesActivity.class);
        intent.putExtra("series_id", item.seriesId);
        intent.putExtra("series_name", item.name);
        intent.putExtra("series_rating", item.rating);
        intent.putExtra("series_cover", item.cover);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(int position) {
        // The dialog lists the provider's categories only; the screen's list starts with its own
        // rows (favourites, all, recent).
        activity.selectCategory(position + CatalogueReader.parseCategories(activity, "", true).size());
    }

    @Override
    public void onConfirmed() {
        activity.page = 1;
        activity.loadSeries();
    }
}
