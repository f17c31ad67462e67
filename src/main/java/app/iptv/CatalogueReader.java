package app.iptv;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.item.ChannelItem;
import app.item.EpgItem;
import app.item.MovieItem;
import app.item.SeasonItem;
import app.item.SeriesItem;
import app.model.Episode;
import lantevik.welmetro.R;
import model.CategoryItem;

/**
 * Reads the catalogue that ContentLoader caches in the "welmetro_json" preferences (the
 * provider's player_api.php answers: get_live_categories, get_live_streams, get_vod_categories,
 * get_vod_streams, get_series_categories, get_series) and the imported playlist (json_playlist),
 * and turns the provider's JSON and M3U text into the item models. Used by the list tasks.
 */
public final class CatalogueReader {

    /** Preferences file of the cached catalogue. */
    public static final String PREFS = "welmetro_json";
    /** Ids of the list's own category rows. */
    public static final String ID_FAVOURITES = "01";
    public static final String ID_RECENT = "02";
    public static final String ID_ALL = "03";
    /** Rows per page of the paged grids. */
    public static final int PAGE_SIZE = 60;

    private static final Pattern M3U_ATTRIBUTE = Pattern.compile("([A-Za-z0-9_-]+)=\"([^\"]*)\"");

    private CatalogueReader() {
    }

    /**
     * The cached JSON under key (json_live, json_movie_cat, json_playlist...), "" when absent.
     */
    public static String read(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String json = preferences.getString(key, "");
        return json == null ? "" : json;
    }

    /**
     * Categories of a get_*_categories answer. With specialRows the list starts with its own rows
     * Favourites ("01"), All ("03") and Recently watched ("02"), so that position 1 is All.
     */
    public static ArrayList<CategoryItem> parseCategories(Context context, String json, boolean specialRows) {
        ArrayList<CategoryItem> list = new ArrayList<>();
        if (specialRows) {
            list.add(new CategoryItem(ID_FAVOURITES, context.getString(R.string.models_category_favourites), "0"));
            list.add(new CategoryItem(ID_ALL, context.getString(R.string.models_category_all), "0"));
            list.add(new CategoryItem(ID_RECENT, context.getString(R.string.models_category_recent), "0"));
        }
        for (JSONObject object : objects(json)) {
            String name = object.optString("category_name");
            boolean adult = object.optBoolean("adult", false) || "1".equals(object.optString("adult"))
                    || "1".equals(object.optString("is_adult"));
            list.add(new CategoryItem(object.optString("category_id"), name, adult ? "1" : "0"));
        }
        return list;
    }

    /**
     * Live channels of a get_live_streams answer; categoryId null or "0" keeps every channel.
     * Radio stations (stream_type radio_streams) are kept apart: radio selects them alone.
     */
    public static ArrayList<ChannelItem> parseChannels(String json, String categoryId, boolean radio) {
        ArrayList<ChannelItem> list = new ArrayList<>();
        for (JSONObject object : objects(json)) {
            String type = object.optString("stream_type", "live");
            if (radio != "radio_streams".equals(type)) {
                continue;
            }
            String category = object.optString("category_id");
            if (!matchesCategory(category, categoryId)) {
                continue;
            }
            ChannelItem item = new ChannelItem(object.optString("name"), object.optString("stream_id"),
                    object.optString("stream_icon"), category);
            item.epgChannelId = object.isNull("epg_channel_id") ? "" : object.optString("epg_channel_id");
            item.tvArchive = object.optInt("tv_archive", 0);
            item.streamType = type;
            list.add(item);
        }
        return list;
    }

    /**
     * Movies of a get_vod_streams answer; categoryId null or "0" keeps every movie.
     */
    public static ArrayList<MovieItem> parseMovies(String json, String categoryId) {
        ArrayList<MovieItem> list = new ArrayList<>();
        for (JSONObject object : objects(json)) {
            String category = object.optString("category_id");
            if (!matchesCategory(category, categoryId)) {
                continue;
            }
            MovieItem item = new MovieItem(object.optString("name"), object.optString("stream_id"),
                    object.optString("stream_icon"), object.optString("rating"), category);
            item.containerExtension = object.optString("container_extension", "mp4");
            list.add(item);
        }
        return list;
    }

    /**
     * Series of a get_series answer; categoryId null or "0" keeps every series.
     */
    public static ArrayList<SeriesItem> parseSeries(String json, String categoryId) {
        ArrayList<SeriesItem> list = new ArrayList<>();
        for (JSONObject object : objects(json)) {
            String category = object.optString("category_id");
            if (!matchesCategory(category, categoryId)) {
                continue;
            }
            list.add(new SeriesItem(object.optString("series_id"), object.optString("name"),
                    object.optString("cover"), object.optString("rating"), category));
        }
        return list;
    }

    /**
     * The seasons of a get_series_info answer, as tabs (title "Season N", id N), in season order.
     * Without a "seasons" list the episode groups are used.
     */
    public static ArrayList<SeasonItem> parseSeasons(String json, String seasonLabel) {
        ArrayList<SeasonItem> list = new ArrayList<>();
        LinkedHashSet<String> numbers = new LinkedHashSet<>();
        try {
            JSONObject root = new JSONObject(json);
            JSONArray seasons = root.optJSONArray("seasons");
            JSONObject episodes = root.optJSONObject("episodes");
            if (seasons != null) {
                for (int i = 0; i < seasons.length(); i++) {
                    JSONObject season = seasons.optJSONObject(i);
                    if (season != null) {
                        String number = season.optString("season_number");
                        // A season without episodes has nothing to play.
                        if (episodes == null || episodes.has(number)) {
                            numbers.add(number);
                        }
                    }
                }
            }
            if (numbers.isEmpty() && episodes != null) {
                Iterator<String> keys = episodes.keys();
                while (keys.hasNext()) {
                    numbers.add(keys.next());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (String number : numbers) {
            list.add(new SeasonItem(seasonLabel + " " + number, number));
        }
        return list;
    }

    /**
     * The episodes of one season of a get_series_info answer.
     */
    public static ArrayList<Episode> parseEpisodes(String json, String season) {
        ArrayList<Episode> list = new ArrayList<>();
        try {
            JSONObject episodes = new JSONObject(json).optJSONObject("episodes");
            JSONArray array = episodes == null ? null : episodes.optJSONArray(season);
            if (array == null) {
                return list;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                JSONObject info = object.optJSONObject("info");
                if (info == null) {
                    info = new JSONObject();
                }
                String duration = info.has("duration_secs") ? info.optString("duration_secs") : info.optString("duration");
                list.add(new Episode(object.optString("id"), object.optString("title"),
                        object.optString("container_extension", "mp4"), object.optString("season", season),
                        info.optString("plot"), duration, info.optString("rating"), info.optString("movie_image")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The "info" object of a get_vod_info or get_series_info answer (empty when absent).
     */
    public static JSONObject parseInfo(String json) {
        try {
            JSONObject info = new JSONObject(json).optJSONObject("info");
            return info == null ? new JSONObject() : info;
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * The programmes of a get_short_epg or get_simple_data_table answer ("epg_listings"); titles
     * and descriptions stay Base64 as sent.
     */
    public static ArrayList<EpgItem> parseEpg(String json) {
        ArrayList<EpgItem> list = new ArrayList<>();
        try {
            JSONArray listings = new JSONObject(json).optJSONArray("epg_listings");
            if (listings == null) {
                return list;
            }
            for (int i = 0; i < listings.length(); i++) {
                JSONObject object = listings.optJSONObject(i);
                if (object == null) {
                    continue;
                }
                String end = object.has("end") ? object.optString("end") : object.optString("stop");
                EpgItem item = new EpgItem(object.optString("title"), object.optString("start"), end);
                item.description = object.optString("description");
                item.hasArchive = object.optInt("has_archive", 0);
                list.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The entries of an M3U playlist: name, URL, logo (tvg-logo) and group (group-title, or
     * otherGroup). A URL of a movie (/movie/ or a file extension) or of a series marks its entry.
     * Lines that are neither tags nor addresses are skipped.
     */
    public static ArrayList<ChannelItem> parseM3u(String text, String otherGroup) {
        ArrayList<ChannelItem> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        String name = null;
        String logo = "";
        String group = "";
        String epgId = "";
        for (String raw : text.split("\r?\n")) {
            String line = raw.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXTINF")) {
                logo = "";
                group = "";
                epgId = "";
                Matcher matcher = M3U_ATTRIBUTE.matcher(line);
                String tvgName = "";
                while (matcher.find()) {
                    switch (matcher.group(1).toLowerCase(Locale.ROOT)) {
                        case "tvg-logo":
                            logo = matcher.group(2);
                            break;
                        case "group-title":
                            group = matcher.group(2);
                            break;
                        case "tvg-id":
                            epgId = matcher.group(2);
                            break;
                        case "tvg-name":
                            tvgName = matcher.group(2);
                            break;
                        default:
                            break;
                    }
                }
                // The title follows the first comma that is outside the attribute quotes.
                int comma = firstCommaOutsideQuotes(line);
                name = comma >= 0 ? line.substring(comma + 1).trim() : "";
                if (name.isEmpty()) {
                    name = tvgName;
                }
            } else if (line.startsWith("#EXTGRP:")) {
                group = line.substring("#EXTGRP:".length()).trim();
            } else if (!line.startsWith("#") && line.contains("://")) {
                if (name == null) {
                    // A bare URL without #EXTINF is named after itself.
                    name = line;
                }
                ChannelItem item = new ChannelItem(name, line, logo, group.isEmpty() ? otherGroup : group);
                item.epgChannelId = epgId;
                item.streamType = typeOfUrl(line);
                list.add(item);
                name = null;
                logo = "";
                group = "";
                epgId = "";
            }
        }
        return list;
    }

    /**
     * The entries stored in json_playlist (the imported playlist's channels).
     */
    public static ArrayList<ChannelItem> parsePlaylist(String json) {
        ArrayList<ChannelItem> list = new ArrayList<>();
        for (JSONObject object : objects(json)) {
            ChannelItem item = new ChannelItem(object.optString("name"), object.optString("streamId"),
                    object.optString("imageUrl"), object.optString("categoryId"));
            item.epgChannelId = object.optString("epgChannelId");
            item.streamType = object.optString("streamType", "live");
            list.add(item);
        }
        return list;
    }

    /**
     * The playlist's groups, in playlist order, of its movie entries (movies) or of its other
     * entries, as categories named and identified by the group.
     */
    public static ArrayList<CategoryItem> playlistGroups(List<ChannelItem> entries, boolean movies) {
        LinkedHashSet<String> groups = new LinkedHashSet<>();
        for (ChannelItem entry : entries) {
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
     * The rows of one page (1-based) of list; past the end the page is empty.
     */
    public static <T> ArrayList<T> page(List<T> list, int page) {
        ArrayList<T> rows = new ArrayList<>();
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        for (int i = from; i < list.size() && i < from + PAGE_SIZE; i++) {
            rows.add(list.get(i));
        }
        return rows;
    }

    /**
     * The body of a GET of url, or null when the server cannot be reached or answers an error.
     */
    public static String httpGet(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("GET");
            if (connection.getResponseCode() >= 400) {
                return null;
            }
            return readAll(connection.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The whole stream as UTF-8 text; the stream is closed.
     */
    public static String readAll(InputStream stream) throws IOException {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        }
        return builder.toString();
    }

    /**
     * The provider's API address for a server address as the user typed it: "http://host:port",
     * "http://host:port/" and ".../player_api.php" all give "http://host:port/player_api.php".
     */
    public static String apiUrl(String server) {
        String url = server == null ? "" : server.trim();
        if (url.endsWith("player_api.php")) {
            return url;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        return url.endsWith("/") ? url + "player_api.php" : url + "/player_api.php";
    }

    /**
     * True when the text contains the query, ignoring case.
     */
    public static boolean matches(String text, String query) {
        return text != null && query != null
                && text.toLowerCase(Locale.getDefault()).contains(query.trim().toLowerCase(Locale.getDefault()));
    }

    private static boolean matchesCategory(String category, String wanted) {
        return wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equals(category);
    }

    private static ArrayList<JSONObject> objects(String json) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    list.add(object);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private static int firstCommaOutsideQuotes(String line) {
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                quoted = !quoted;
            } else if (c == ',' && !quoted) {
                return i;
            }
        }
        return -1;
    }

    private static String typeOfUrl(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        int query = lower.indexOf('?');
        String path = query >= 0 ? lower.substring(0, query) : lower;
        if (path.contains("/series/")) {
            return "series";
        }
        if (path.contains("/movie/") || path.endsWith(".mp4") || path.endsWith(".mkv") || path.endsWith(".avi")) {
            return "movie";
        }
        return "live";
    }
}
