package app.callback;

import android.content.Intent;
import android.content.SharedPreferences;

import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.epg.EPGOneActivity;
import lantevik.welmetro.activity.epg.EPGTwoActivity;

/**
 * Handles category clicks and opening the EPG screen from CategoriesActivity.
 * onItemClick(int) - forwards the selected category
 * onEpgClick(int) - opens the EPG screen for the selected category
 */
public final class CategoryEpgListener implements listener.SeriesEventListener, adapters.EpgClickListener {
    
    public final CategoriesActivity activity;
    
    public CategoryEpgListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // Forward the selected category
        activity.apiHelper.select(position);
    }
    
    @Override
    public void onEpgClick(int position) {
        // Open EPG screen for selected category item
        CategoriesActivity activity = this.activity;
        Intent intent;
            // Switch between different EPG layout versions based on theme preference
            if (((SharedPreferences)activity.prefs.sharedPreferences).getInt("is_theme_epg", 2) == 1){
                intent = new Intent(activity, EPGOneActivity.class);
            } else if (((SharedPreferences)activity.prefs.sharedPreferences).getInt("is_theme_epg", 2) == 2){
                intent = new Intent(activity, EPGTwoActivity.class);
            } else {
                intent = new Intent(activity, EPGTwoActivity.class);
            }
        // Pass category info to EPG screen
        intent.putExtra("cat_id", ((model.CategoryItem) activity.categories.get(position)).id);
        intent.putExtra("cat_name", ((model.CategoryItem) activity.categories.get(position)).name);
        activity.startActivity(intent);
    }
}
