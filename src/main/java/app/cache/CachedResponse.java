package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.item.ChannelItem;
import app.iptv.CatalogueReader;
import model.CategoryItem;

/**
 * The cached catalogue ("welmetro_json" preferences): the JSON store of the provider's lists,
 * an editor for the counters and flags kept beside them, and the lists the list screens read
 * from it (live categories, the channels and categories that have catch-up).
 */
public class CachedResponse {

    public static final String PREFS_NAME = "welmetro_json";
    /** Whether the lists show their categories in reverse order. */
    private static final String KEY_ORDER = "is_categories_order";

    public final Context context;
    public final SharedPreferences preferences;
    /** The {@link JsonCacheStore} of the catalogue JSON. */
    public final Object jsonStore;
    /** A {@link SharedPreferences.Editor} on the same preferences (counters, order flag). */
    public final Object editor;

    public CachedResponse(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.jsonStore = new JsonCacheStore(context, preferences, "json_live", "json_movie", "json_series",
                "json_live_cat", "json_movie_cat", "json_series_cat", "json_playlist");
        this.editor = preferences.edit();
    }

    private String json(String key) {
        return ((JsonCacheStore) jsonStore).get(key);
    }

    /** The live categories of the cached catalogue, in the provider's order. */
    public ArrayList<CategoryItem> getLiveCategories() {
        return CatalogueReader.parseCategories(context, json("json_live_cat"), false);
    }

    /** Whether the category lists are shown in reverse order. */
    public Boolean isOrderReversed() {
        return preferences.getBoolean(KEY_ORDER, false);
    }

    /** The general settings' "category order" box. */
    public boolean isCategoryOrderReversed() {
        return preferences.getBoolean(KEY_ORDER, false);
    }

    /** The live categories that hold at least one channel with catch-up (tv_archive). */
    public ArrayList<CategoryItem> getCatchUpCategories() {
        Set<String> withArchive = new HashSet<>();
        for (ChannelItem channel : CatalogueReader.parseChannels(json("json_live"), null, false)) {
            if (channel.tvArchive == 1) {
                withArchive.add(channel.categoryId);
            }
        }
        ArrayList<CategoryItem> list = new ArrayList<>();
        for (CategoryItem category : getLiveCategories()) {
            if (withArchive.contains(category.id)) {
                list.add(category);
            }
        }
        return list;
    }

    /** The channels of the category that have catch-up (tv_archive). */
    public ArrayList<ChannelItem> getCatchUpStreams(String categoryId) {
        ArrayList<ChannelItem> list = new ArrayList<>();
        for (ChannelItem channel : CatalogueReader.parseChannels(json("json_live"), categoryId, false)) {
            if (channel.tvArchive == 1) {
                list.add(channel);
            }
        }
        return list;
    }
}
