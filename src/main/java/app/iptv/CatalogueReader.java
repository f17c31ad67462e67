/*
 * Turns cached catalogue strings and M3U text into model lists, and adds helpers for filtering,
 * paging, HTTP fetching and matching. Every JSON parser goes through objects(), which yields an
 * empty list for a null, blank or malformed array and skips entries that are not objects, so
 * parsers return empty lists instead of throwing on bad data. Tasks typically read a string with
 * read(), parse it, narrow it with choose() and cut it with page(). The class holds no mutable
 * state; its only field besides PAGE_SIZE is the compiled attribute pattern.
 */
package app.iptv;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.item.ChannelItem;
import app.item.EpgItem;
import app.item.MovieItem;
import app.item.SeriesItem;
import app.store.FavoritesStore;
import lantevik.welmetro.R;
import model.CategoryItem;

/**
 * Reads the catalogue that ContentLoader caches in "welmetro_json" (player_api.php answers) and
 * the imported playlist (json_playlist), and parses the provider's JSON and M3U into the models.
 */
public final class CatalogueReader {

    /**
     * The fallback page size; CategoryLoadTask uses it for series, which have no size setting.
     */
    public static final int PAGE_SIZE = 60;

    /**
     * Matches key="value" pairs in an #EXTINF line, group 1 the key and group 2 the value without
     * quotes: tvg-logo="a.png" gives tvg-logo and a.png. A value cannot contain a double quote.
     */
    private static final Pattern M3U_ATTRIBUTE = Pattern.compile("([A-Za-z0-9_-]+)=\"([^\"]*)\"");

    private CatalogueReader() {
    }

    /** The cached JSON under key, "" when absent. */
    public static String read(Context context, String key) {
        String json = context.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE).getString(key, "");
        // The null check keeps the "" promise whatever getString returns, so callers can test
        // isEmpty().
        return json == null ? "" : json;
    }

    /**
     * Categories of a get_*_categories answer; with specialRows first the list's own rows
     * Favourites "01", All "03" and Recently watched "02". lockCode "1" marks a category the
     * provider flags "adult".
     */
    public static ArrayList<CategoryItem> parseCategories(Context context, String json, boolean specialRows) {
        ArrayList<CategoryItem> list = new ArrayList<>();
        // The three fixed rows carry lock "0" and come before the provider's categories, in the
        // order Favourites, All, Recent.
        if (specialRows) {
            list.add(new CategoryItem("01", context.getString(R.string.models_category_favourites), "0"));
            list.add(new CategoryItem("03", context.getString(R.string.models_category_all), "0"));
            list.add(new CategoryItem("02", context.getString(R.string.models_category_recent), "0"));
        }
        for (JSONObject o : objects(json)) {
            String name = o.optString("category_name");
            // adult may arrive as a JSON boolean or as the string "1"; either marks the category.
            boolean adult = o.optBoolean("adult", false) || "1".equals(o.optString("adult"));
            list.add(new CategoryItem(o.optString("category_id"), name, adult ? "1" : "0"));
        }
        return list;
    }

    /** Channels (or, radio, the radio_streams) of get_live_streams; categoryId null/"0" keeps all. */
    public static ArrayList<ChannelItem> parseChannels(String json, String categoryId, boolean radio) {
        ArrayList<ChannelItem> list = new ArrayList<>();
        for (JSONObject o : objects(json)) {
            String type = o.optString("stream_type", "live");
            // Comparing the two booleans keeps only radio_streams entries when radio is true and
            // only the others when it is false; a missing stream_type counts as live.
            if (radio == "radio_streams".equals(type) && inCategory(o, categoryId)) {
                ChannelItem item = new ChannelItem(o.optString("name"), o.optString("stream_id"),
                        o.optString("stream_icon"), o.optString("category_id"));
                // isNull covers both a missing key and JSON null, which optString would turn into
                // the text "null".
                item.epgChannelId = o.isNull("epg_channel_id") ? "" : o.optString("epg_channel_id");
                item.tvArchive = o.optInt("tv_archive", 0);
                item.streamType = type;
                list.add(item);
            }
        }
        return list;
    }

    /** Movies of get_vod_streams; categoryId null/"0" keeps all. */
    public static ArrayList<MovieItem> parseMovies(String json, String categoryId) {
        ArrayList<MovieItem> list = new ArrayList<>();
        for (JSONObject o : objects(json)) {
            if (inCategory(o, categoryId)) {
                MovieItem item = new MovieItem(o.optString("name"), o.optString("stream_id"),
                        o.optString("stream_icon"), o.optString("rating"), o.optString("category_id"));
                // Movies with no container_extension default to mp4.
                item.containerExtension = o.optString("container_extension", "mp4");
                list.add(item);
            }
        }
        return list;
    }

    /** Series of get_series; categoryId null/"0" keeps all. */
    public static ArrayList<SeriesItem> parseSeries(String json, String categoryId) {
        ArrayList<SeriesItem> list = new ArrayList<>();
        for (JSONObject o : objects(json)) {
            if (inCategory(o, categoryId)) {
                list.add(new SeriesItem(o.optString("series_id"), o.optString("name"), o.optString("cover"),
                        o.optString("rating"), o.optString("category_id")));
            }
        }
        return list;
    }

    /** Programmes of get_short_epg / get_simple_data_table ("epg_listings"); texts stay Base64. */
    public static ArrayList<EpgItem> parseEpg(String json) {
        ArrayList<EpgItem> list = new ArrayList<>();
        try {
            // A missing epg_listings gives null, which objects() turns into an empty list;
            // malformed JSON throws in the constructor and is caught, leaving an empty list.
            for (JSONObject o : objects(new JSONObject(json).optJSONArray("epg_listings"))) {
                // end falls back to stop; with neither key the end is "".
                EpgItem item = new EpgItem(o.optString("title"), o.optString("start"), o.optString("end", o.optString("stop")));
                item.description = o.optString("description");
                item.hasArchive = o.optInt("has_archive", 0);
                list.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The entries of an M3U text: #EXTINF title (after the first comma outside quotes), tvg-logo,
     * group-title (or otherGroup) and the next address line; an address of a movie marks it so.
     */
    public static ArrayList<ChannelItem> parseM3u(String text, String otherGroup) {
        ArrayList<ChannelItem> list = new ArrayList<>();
        String name = null;
        String logo = "";
        String group = "";
        // Splitting on an optional CR handles both LF and CRLF files.
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.startsWith("#EXTINF")) {
                Matcher m = M3U_ATTRIBUTE.matcher(line);
                // Reset at each #EXTINF so an entry never inherits the previous entry's logo or
                // group.
                logo = "";
                group = "";
                while (m.find()) {
                    if ("tvg-logo".equalsIgnoreCase(m.group(1))) {
                        logo = m.group(2);
                    } else if ("group-title".equalsIgnoreCase(m.group(1))) {
                        group = m.group(2);
                    }
                }
                // With #EXTINF:-1 group-title="A,B",News the comma inside the quotes is skipped
                // and the title is News.
                name = line.substring(firstCommaOutsideQuotes(line) + 1).trim();
            } else if (!line.startsWith("#") && line.contains("://")) {
                // Without a title the address itself is the name; without a group-title the entry
                // goes to otherGroup.
                ChannelItem item = new ChannelItem(name == null || name.isEmpty() ? line : name, line, logo,
                        group.isEmpty() ? otherGroup : group);
                String path = line.toLowerCase(Locale.ROOT).split("\\?")[0];
                if (path.contains("/series/")) {
                    item.streamType = "series";
                } else if (path.contains("/movie/") || path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".avi")) {
                    item.streamType = "movie";
                }
                list.add(item);
                // Reset so a second address with no #EXTINF of its own does not reuse the last
                // title, logo or group.
                name = null;
                logo = "";
                group = "";
            }
        }
        return list;
    }

    /** The entries stored in json_playlist. */
    public static ArrayList<ChannelItem> parsePlaylist(String json) {
        ArrayList<ChannelItem> list = new ArrayList<>();
        for (JSONObject o : objects(json)) {
            ChannelItem item = new ChannelItem(o.optString("name"), o.optString("streamId"),
                    o.optString("imageUrl"), o.optString("categoryId"));
            // Entries stored without a type count as live.
            item.streamType = o.optString("streamType", "live");
            list.add(item);
        }
        return list;
    }

    /** The playlist's groups of its movie entries (movies) or of its other entries, in order. */
    public static ArrayList<CategoryItem> playlistGroups(List<ChannelItem> entries, boolean movies) {
        // LinkedHashSet drops repeated group names while keeping first-seen order; each group
        // serves as both id and name.
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        for (ChannelItem entry : entries) {
            // movies true keeps only movie entries; false keeps every other type, series included.
            if (movies == "movie".equals(entry.streamType)) {
                groups.add(entry.categoryId);
            }
        }
        ArrayList<CategoryItem> list = new ArrayList<>();
        for (String group : groups) {
            list.add(new CategoryItem(group, group, "0"));
        }
        return list;
    }

    /**
     * The list of a grid type: 1 the favourites ("fav_" + section), 2 the recently watched
     * ("recent_" + section), newest first; any other type all of them.
     */
    public static <T> ArrayList<T> choose(Context context, List<T> all, int type, String section, Function<T, String> id) {
        // Other types get a copy, so callers may change the result without touching all.
        if (type != 1 && type != 2) {
            return new ArrayList<>(all);
        }
        FavoritesStore store = new FavoritesStore(context);
        ArrayList<T> list = new ArrayList<>();
        try {
            // The outer loop walks stored ids, so the result follows the store's order; an id
            // missing from the catalogue is dropped, and break stops at the first item with that
            // id.
            for (String wanted : type == 1 ? store.getFavoriteIds("fav_" + section) : store.getRecentIds("recent_" + section)) {
                for (T item : all) {
                    if (id.apply(item).equals(wanted)) {
                        list.add(item);
                        break;
                    }
                }
            }
        } finally {
            // Closed in finally so the store is released even when a lookup or the id function
            // throws.
            store.close();
        }
        return list;
    }

    /** The rows of one page (1-based, size rows) of list; empty past the end. */
    public static <T> ArrayList<T> page(List<T> list, int page, int size) {
        // Page 2 of size 20 over 30 rows gives from 20 and rows 20 to 29; page 3 gives from 40,
        // clamped to 30, so an empty list; page 0 clamps to 0 and gives the first page.
        int from = Math.max(0, (page - 1) * size);
        // Copying the subList detaches the page from list.
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** The body of a GET of url, null when it fails. */
    public static String httpGet(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Waits 15 s to connect and 30 s per read; a status of 400 or above returns null like
            // a network failure, so callers handle both alike.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            return connection.getResponseCode() >= 400 ? null : readAll(connection.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                // Disconnect runs on every path, including the early null return.
                connection.disconnect();
            }
        }
    }

    /** The stream as UTF-8 text; closes it. */
    public static String readAll(InputStream stream) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets '\n', so CRLF becomes LF and the text always ends with a newline.
                builder.append(line).append('\n');
            }
        }
        return builder.toString();
    }

    /** "http://host:port" with or without "/" or player_api.php gives ".../player_api.php". */
    public static String apiUrl(String server) {
        String url = server == null ? "" : server.trim();
        if (url.endsWith("player_api.php")) {
            return url;
        }
        return url.endsWith("/") ? url + "player_api.php" : url + "/player_api.php";
    }

    /** True when text contains query, ignoring case; an empty query matches nothing. */
    public static boolean matches(String text, String query) {
        // The query is trimmed and both sides lowercased with the device locale; a null text never
        // matches.
        return text != null && query != null && !query.trim().isEmpty()
                && text.toLowerCase(Locale.getDefault()).contains(query.trim().toLowerCase(Locale.getDefault()));
    }

    private static boolean inCategory(JSONObject o, String wanted) {
        // A null, empty or "0" wanted keeps every object.
        return wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equals(o.optString("category_id"));
    }

    private static ArrayList<JSONObject> objects(String json) {
        try {
            // Null or blank json becomes a null array, which the other overload turns into an
            // empty list; parse errors also give an empty list.
            return objects(json == null || json.trim().isEmpty() ? null : new JSONArray(json));
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private static ArrayList<JSONObject> objects(JSONArray array) {
        ArrayList<JSONObject> list = new ArrayList<>();
        // The null test in the loop condition lets a null array yield an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null) {
                list.add(array.optJSONObject(i));
            }
        }
        return list;
    }

    /**
     * Quotes toggle the quoted state. Without a comma it returns length - 1, so the substring
     * after it is empty and parseM3u falls back to the address as the name.
     */
    private static int firstCommaOutsideQuotes(String line) {
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            if (line.charAt(i) == '"') {
                quoted = !quoted;
            } else if (line.charAt(i) == ',' && !quoted) {
                return i;
            }
        }
        return line.length() - 1;
    }
}
