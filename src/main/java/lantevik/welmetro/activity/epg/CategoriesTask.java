/*
 * Reads the cached live-category JSON on a background thread, parses it into CategoryItem objects,
 * and then, on the main thread, replaces the EPG screen's categories and calls
 * showCategoryAdapter. The progress bar is shown in onPreExecute and hidden in onPostExecute,
 * whatever the outcome.
 */
package lantevik.welmetro.activity.epg;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

import app.iptv.CatalogueReader;
import model.CategoryItem;

/**
 * Loads the live categories of the cached catalogue into the EPG screen's category list and shows
 * it.
 */
public final class CategoriesTask extends AsyncTask<String, String, String> {

    public final EPGTwoActivity activity;
    public final ArrayList<CategoryItem> result = new ArrayList<>();

    public CategoriesTask(EPGTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        activity.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            // Fills the task's own list, so the activity's list is only changed later, on the main
            // thread. addAll runs only after parsing returns, so a failure leaves result empty.
            result.addAll(CatalogueReader.parseCategories(activity, CatalogueReader.read(activity, "json_live_cat"), false));
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            // The status is not read by onPostExecute, so after a failure the categories are
            // replaced by an empty list.
            return "3";
        }
    }

    @Override
    public final void onPostExecute(String status) {
        activity.progressBar.setVisibility(View.GONE);
        // The progress bar is already hidden; a finishing screen is left with its old list.
        if (activity.isFinishing()) {
            return;
        }
        activity.categories.clear();
        activity.categories.addAll(result);
        activity.showCategoryAdapter();
    }
}
