package app.iptv;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.item.ChannelItem;
import app.store.FavoritesStore;
import interfaces.LoadListener;

/**
 * Loads one page of the live channels of a category from the cached catalogue (json_live). type
 * picks the list: 0 the category categoryId ("0" is every channel), 1 the favourites (fav_live),
 * 2 the recently watched (recent_live), 3 every channel. Reports "1" with the page (empty past the
 * last page), or "3" when no catalogue is cached. A cancelled load reports nothing.
 */
public final class CategoryLoadTask extends AsyncTask<String, String, String> {

    public final Context context;
    public final int page;
    public final String categoryId;
    public final int type;
    public final LoadListener listener;
    public final ArrayList<ChannelItem> result = new ArrayList<>();

    public CategoryLoadTask(Context context, int page, String categoryId, int type, LoadListener listener) {
        this.context = context;
        this.page = page;
        this.categoryId = categoryId;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            String json = CatalogueReader.read(context, "json_live");
            if (json.isEmpty()) {
                return "3";
            }
            ArrayList<ChannelItem> channels = CatalogueReader.parseChannels(json,
                    type == 0 ? categoryId : null, false);
            result.addAll(CatalogueReader.page(select(context, channels, type, "fav_live", "recent_live"), page));
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "3";
        }
    }

    /**
     * The channels of list type 1 (favourites) or 2 (recently watched), in the stored order
     * (newest first); any other type keeps all of them.
     */
    public static ArrayList<ChannelItem> select(Context context, ArrayList<ChannelItem> all, int type,
                                                String favouritesTable, String recentTable) {
        if (type != 1 && type != 2) {
            return all;
        }
        FavoritesStore store = new FavoritesStore(context);
        List<String> ids;
        try {
            ids = type == 1 ? store.getFavoriteIds(favouritesTable) : store.getRecentIds(recentTable);
        } finally {
            store.close();
        }
        ArrayList<ChannelItem> list = new ArrayList<>();
        for (String id : ids) {
            for (ChannelItem channel : all) {
                if (channel.streamId.equals(id)) {
                    list.add(channel);
                    break;
                }
            }
        }
        return list;
    }

    @Override
    public final void onPostExecute(String status) {
        listener.onEnd(status, result);
    }
}
