package lantevik.welmetro.activity.player;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.main.AccountSettings;
import app.model.Episode;
import app.ui.AppUtils;
import app.url.UrlBuilder;
import core.SystemUtils;
import drm.DrmSession;
import engine.PlayerBuilder;
import engine.SimplePlayer;
import factories.SourceFactory;
import http.DataSourceConfig;
import parsers.ParserSet;
import playback.MediaItemBuilder;
import policies.LoadPolicy;
import requests.PlaybackRequest;
import sources.MediaDataFactory;
import util.Preconditions;

/**
 * The players' player (built as the splash screen builds it), their stream URLs and the
 * "continue watching" entry ("bestpro_continue" / "last").
 */
public final class PlayerSupport {

    private static final String TAG = "PlayerSupport";

    private PlayerSupport() {
    }

    /** A new player, idle until it gets a URL. */
    public static SimplePlayer buildPlayer(Context context) {
        PlayerBuilder playerBuilder = new PlayerBuilder(context);
        // A builder builds one player only.
        Preconditions.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        SimplePlayer player = new SimplePlayer(playerBuilder, null);
        player.initialize();
        return player;
    }

    /** Plays url from seekMs (0 = the start) with the settings' user agent, else the app's. */
    public static void play(SimplePlayer player, Context context, String url, long seekMs) {
        String agent = new AccountSettings(context, 2).getCustomUserAgent();
        DataSourceConfig sourceConfig = new DataSourceConfig();
        sourceConfig.userAgent = agent.isEmpty() ? SystemUtils.buildUserAgent(context, "studio_rc") : agent;
        MediaDataFactory dataSourceFactory = new MediaDataFactory(context, null, sourceConfig);
        PlaybackRequest request = new PlaybackRequest(MediaItemBuilder.fromUri(Uri.parse(url == null ? "" : url)),
                dataSourceFactory, new SourceFactory(new ParserSet(), 11), DrmSession.UNSUPPORTED,
                new LoadPolicy(10), 1048576);
        player.setSource(request);
        if (seekMs > 0) {
            player.seekTo(seekMs);
        }
        // A player that already played prepares the new source as it is set.
        if (player.getPlaybackState() == SimplePlayer.STATE_IDLE) {
            player.prepare();
        }
        player.setPaused(false);
    }

    /** A live channel's URL, as the TV guide builds it; a playlist entry's stream id is its URL. */
    public static String liveUrl(AccountSettings settings, String streamId) {
        if (streamId != null && (streamId.contains("://") || "playlist".equals(settings.getLoginType()))) {
            return streamId;
        }
        SharedPreferences prefs = (SharedPreferences) settings.sharedPreferences;
        String extension = prefs.getInt("live_format", 0) == 1 ? ".ts" : ".m3u8";
        boolean isXui = prefs.getBoolean("is_xui", true);
        StringBuilder base = new StringBuilder().append(settings.getServerUrl());
        if (!isXui) {
            base.append("live/");
        }
        base.append(settings.getUsername()).append("/").append(settings.getPassword()).append("/");
        return UrlBuilder.getFullUrl(base, streamId, extension);
    }

    /** A movie's or an episode's URL: server/kind/user/password/id.extension. */
    public static String vodUrl(AccountSettings settings, String kind, String id, String extension) {
        StringBuilder base = new StringBuilder().append(settings.getServerUrl()).append(kind).append("/")
                .append(settings.getUsername()).append("/").append(settings.getPassword()).append("/");
        return UrlBuilder.getFullUrl(base, id, extension == null || extension.isEmpty() ? ".mp4" : extension);
    }

    /** Keeps the movie as the "continue watching" entry of the signed-in user. */
    static void saveMovie(Context context, String streamId, String name, String container, String rating, String icon) {
        try {
            JSONObject root = new JSONObject();
            root.put("user", AppUtils.getCurrentUser(context));
            root.put("type", "movie");
            root.put("stream_id", streamId);
            root.put("movie_name", name);
            root.put("container", container);
            root.put("stream_rating", rating);
            root.put("stream_icon", icon);
            save(context, root);
        } catch (Exception e) {
            Log.w(TAG, "Continue-watching entry not saved", e);
        }
    }

    /** Keeps the season's episodes and the one playing as the "continue watching" entry. */
    static void saveEpisodes(Context context, List episodes, int position) {
        try {
            JSONArray eps = new JSONArray();
            for (Object item : episodes) {
                Episode episode = (Episode) item;
                JSONObject o = new JSONObject();
                o.put("id", episode.id);
                o.put("title", episode.title);
                o.put("ext", episode.containerExtension);
                o.put("season", episode.season);
                o.put("plot", episode.info);
                o.put("duration", episode.duration);
                o.put("rating", episode.rating);
                o.put("cover", episode.coverUrl);
                eps.put(o);
            }
            if (eps.length() == 0) {
                return;
            }
            JSONObject root = new JSONObject();
            root.put("user", AppUtils.getCurrentUser(context));
            root.put("type", "series");
            root.put("eps", eps);
            root.put("pos", Math.max(0, Math.min(position, eps.length() - 1)));
            save(context, root);
        } catch (Exception e) {
            Log.w(TAG, "Continue-watching entry not saved", e);
        }
    }

    private static void save(Context context, JSONObject root) {
        context.getSharedPreferences("bestpro_continue", Context.MODE_PRIVATE).edit()
                .putString("last", root.toString()).apply();
    }
}
