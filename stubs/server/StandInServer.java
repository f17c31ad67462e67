// Stand-in for the app's outside servers (the licence panel, the Xtream-style IPTV provider and the speed-test file): one JDK-only HTTP server on 127.0.0.1.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The stand-in servers of ./run and the tests, on one port of 127.0.0.1:
 * <ul>
 * <li>the panel, POST /api.php with the field {@code action}: the licence actions device_status,
 * device_link and get_device_user always refuse; post_report is stored; other actions answer from
 * stubs/data/panel.json;</li>
 * <li>the IPTV provider: /player_api.php (login and get_* actions), /get.php (M3U), the stream,
 * movie, episode and timeshift URLs, and /images/NAME.png, all computed from
 * stubs/data/catalogue.json;</li>
 * <li>the speed-test file: a GET of NAME.dat answers the bytes its name says (1Mo = 1,000,000).</li>
 * </ul>
 * Start: {@code java -cp target/server server.StandInServer PORT [PORT_FILE]} (port 0 picks a free
 * one, written to PORT_FILE), or {@link #start(int)} in-process. The data folder is the system
 * property {@code welmetro.data} (default stubs/data).
 */
public class StandInServer implements HttpHandler {

    /** Every report received through post_report, in order, since the class was loaded. */
    public static final List<Map<String, String>> REPORTS = Collections.synchronizedList(new ArrayList<>());

    private static final Pattern SIZE_FILE = Pattern.compile("(\\d+)(Ko|Mo|Go|KB|MB|GB|K|M|G|B)?\\.(dat|bin)", Pattern.CASE_INSENSITIVE);
    private static final long DAY = 86400000L;
    private static final long SLOT = 3600000L;

    private final File dataDir;
    private final File reportFile;

    public StandInServer(File dataDir, File reportFile) {
        this.dataDir = dataDir;
        this.reportFile = reportFile;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = start(port);
        int bound = server.getAddress().getPort();
        System.out.println("Stand-in server on http://127.0.0.1:" + bound + " (data " + dataFolder().getAbsolutePath() + ")");
        if (args.length > 1) {
            Path target = Path.of(args[1]);
            Path temp = Path.of(args[1] + ".tmp");
            Files.writeString(temp, String.valueOf(bound));
            Files.move(temp, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port, see getAddress()) and returns it running. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", new StandInServer(dataFolder(),
                new File(System.getProperty("welmetro.reports", "target/stand-in/reports.jsonl"))));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    private static File dataFolder() {
        return new File(System.getProperty("welmetro.data", "stubs/data"));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange);
            System.out.println("[stand-in] " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                    + ("POST".equals(exchange.getRequestMethod()) ? " " + params : ""));
            String[] parts = path.replaceAll("^/+", "").split("/");
            Matcher size = SIZE_FILE.matcher(parts[parts.length - 1]);
            if (path.endsWith("/api.php")) {
                panel(exchange, params);
            } else if (path.endsWith("/player_api.php") || (path.equals("/") && params.containsKey("username"))) {
                playerApi(exchange, params);
            } else if (path.endsWith("/get.php")) {
                playlist(exchange, params);
            } else if (path.endsWith("/streaming/timeshift.php")) {
                // The timeshift.php form reads only username, password and stream, and any start
                // or duration query fields are ignored, so every timeshift request for an archived
                // channel gets the same body, where a real provider serves the part of the archive
                // the request asks for.
                stream(exchange, "timeshift", params.get("username"), params.get("password"), params.get("stream"), "ts");
            } else if (parts.length == 4 && parts[0].matches("live|movie|series")) {
                stream(exchange, parts[0], parts[1], parts[2], stripExt(parts[3]), ext(parts[3]));
            } else if (parts.length == 6 && parts[0].equals("timeshift")) {
                // Of the six path segments only the user, the password and the final id are read,
                // and segments 3 and 4 are ignored. Any start time and length in the URL therefore
                // give the same answer, unlike a real provider, which serves that slice of the
                // archive.
                stream(exchange, "timeshift", parts[1], parts[2], stripExt(parts[5]), "ts");
            } else if (parts.length == 3 && parts[2].matches("\\d+(\\.\\w+)?")) {
                stream(exchange, "live", parts[0], parts[1], stripExt(parts[2]), ext(parts[2]).isEmpty() ? "ts" : ext(parts[2]));
            } else if (parts.length == 2 && parts[0].equals("pages") && new File(dataDir, path).isFile()) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(new File(dataDir, path).toPath()));
            } else if (parts.length == 2 && parts[0].equals("images") && parts[1].endsWith(".png")) {
                send(exchange, 200, "image/png", png(parts[1]));
            } else if (size.matches()) {
                speedFile(exchange, size);
            } else {
                send(exchange, 404, "text/plain", "Not found\n".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", ("Error: " + e + "\n").getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    // ── The panel ─────────────────────────────────────────────────────────────

    private void panel(HttpExchange exchange, Map<String, String> params) throws IOException {
        Map<String, Object> data = object(load("panel.json"));
        Map<String, Object> licence = object(data.get("licence"));
        Map<String, Object> actions = object(data.get("actions"));
        if (!params.containsKey("action")) unwrap(params);
        String action = params.getOrDefault("action", "");
        Map<String, Object> answer = new LinkedHashMap<>();
        switch (action) {
            case "device_status":
                // The licence server never knows this device: always unlinked.
                answer.put("success", Boolean.TRUE);
                answer.put("status", "unlinked");
                answer.put("message", text(licence, "device_status_message"));
                break;
            case "device_link":
                // Every code is refused.
                answer.put("success", Boolean.FALSE);
                answer.put("status", "unlinked");
                answer.put("message", text(licence, "device_link_message"));
                break;
            case "get_device_user":
                answer.put("success", Boolean.FALSE);
                answer.put("message", text(licence, "get_device_user_message"));
                answer.put("LANTEVIK_APP", new ArrayList<>());
                break;
            case "post_report":
                storeReport(params);
                answer = object(actions.get("post_report"));
                break;
            default:
                if (actions.get(action) instanceof Map) {
                    answer = object(actions.get(action));
                } else {
                    answer.put("success", Boolean.FALSE);
                    answer.put("status", "error");
                    answer.put("message", "Unknown action: " + action);
                }
        }
        sendJson(exchange, answer);
    }

    private void storeReport(Map<String, String> params) throws IOException {
        Map<String, String> report = new LinkedHashMap<>(params);
        report.put("received_at", format(now()));
        REPORTS.add(report);
        File parent = reportFile.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        Files.writeString(reportFile.toPath(), json(report) + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        System.out.println("[stand-in] report stored in " + reportFile + ": " + json(report));
    }

    // ── The IPTV provider ─────────────────────────────────────────────────────

    private void playerApi(HttpExchange exchange, Map<String, String> params) throws IOException {
        Map<String, Object> catalogue = object(load("catalogue.json"));
        Map<String, Object> account = account(catalogue, params.get("username"), params.get("password"));
        if (account == null) {
            Map<String, Object> refused = new LinkedHashMap<>();
            Map<String, Object> userInfo = new LinkedHashMap<>();
            userInfo.put("auth", 0);
            refused.put("user_info", userInfo);
            sendJson(exchange, refused);
            return;
        }
        String base = base(exchange);
        String action = params.getOrDefault("action", "");
        String categoryId = params.get("category_id");
        switch (action) {
            case "":
                sendJson(exchange, login(exchange, account));
                return;
            case "get_live_categories":
                sendJson(exchange, categories(catalogue, "live_categories"));
                return;
            case "get_vod_categories":
                sendJson(exchange, categories(catalogue, "vod_categories"));
                return;
            case "get_series_categories":
                sendJson(exchange, categories(catalogue, "series_categories"));
                return;
            case "get_live_streams": {
                List<Object> out = new ArrayList<>();
                int num = 0;
                for (Object o : list(catalogue.get("live_streams"))) {
                    num++;
                    Map<String, Object> s = object(o);
                    if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(text(s, "category_id"))) continue;
                    out.add(liveStream(catalogue, s, num, base));
                }
                sendJson(exchange, out);
                return;
            }
            case "get_vod_streams": {
                List<Object> out = new ArrayList<>();
                int num = 0;
                for (Object o : list(catalogue.get("vod_streams"))) {
                    num++;
                    Map<String, Object> s = object(o);
                    if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(text(s, "category_id"))) continue;
                    out.add(vodStream(catalogue, s, num, base));
                }
                sendJson(exchange, out);
                return;
            }
            case "get_series": {
                List<Object> out = new ArrayList<>();
                int num = 0;
                for (Object o : list(catalogue.get("series"))) {
                    num++;
                    Map<String, Object> s = object(o);
                    if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(text(s, "category_id"))) continue;
                    out.add(seriesInfo(s, num, base));
                }
                sendJson(exchange, out);
                return;
            }
            case "get_series_info": {
                Map<String, Object> s = find(catalogue, "series", "series_id", params.get("series_id"));
                sendJson(exchange, s == null ? new ArrayList<>() : seriesDetails(s, base));
                return;
            }
            case "get_vod_info": {
                String id = params.containsKey("vod_id") ? params.get("vod_id") : params.get("stream_id");
                Map<String, Object> s = find(catalogue, "vod_streams", "stream_id", id);
                sendJson(exchange, s == null ? new ArrayList<>() : vodDetails(catalogue, s, base));
                return;
            }
            case "get_short_epg":
            case "get_simple_data_table": {
                Map<String, Object> s = find(catalogue, "live_streams", "stream_id", params.get("stream_id"));
                boolean table = action.equals("get_simple_data_table");
                int limit = table ? Integer.MAX_VALUE : 4;
                try { limit = Integer.parseInt(params.get("limit")); } catch (Exception ignored) {}
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("epg_listings", s == null ? new ArrayList<>() : epg(catalogue, s, table, limit));
                sendJson(exchange, answer);
                return;
            }
            default:
                sendJson(exchange, new ArrayList<>());
        }
    }

    private Map<String, Object> login(HttpExchange exchange, Map<String, Object> account) {
        long now = now();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("username", text(account, "username"));
        user.put("password", text(account, "password"));
        user.put("message", text(account, "message"));
        user.put("auth", 1);
        user.put("status", text(account, "status"));
        user.put("exp_date", String.valueOf(now / 1000 + number(account, "exp_days") * 86400L));
        user.put("is_trial", text(account, "is_trial"));
        // active_cons is always "0" and created_at is one fixed time here, whatever the account is
        // and however many streams are open.
        user.put("active_cons", "0");
        user.put("created_at", "1704067200");
        user.put("max_connections", text(account, "max_connections"));
        List<Object> formats = new ArrayList<>();
        formats.add("m3u8");
        formats.add("ts");
        user.put("allowed_output_formats", formats);
        Map<String, Object> server = new LinkedHashMap<>();
        server.put("url", "127.0.0.1");
        server.put("port", String.valueOf(exchange.getLocalAddress().getPort()));
        server.put("https_port", "");
        server.put("server_protocol", "http");
        server.put("rtmp_port", "");
        server.put("timezone", TimeZone.getDefault().getID());
        server.put("timestamp_now", now / 1000);
        server.put("time_now", format(now));
        server.put("process", Boolean.TRUE);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("user_info", user);
        answer.put("server_info", server);
        return answer;
    }

    private static List<Object> categories(Map<String, Object> catalogue, String key) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(catalogue.get(key))) {
            Map<String, Object> c = object(o);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("category_id", text(c, "category_id"));
            item.put("category_name", text(c, "category_name"));
            // Every category is sent with parent_id 0, so the catalogue has no nested categories.
            item.put("parent_id", 0);
            if (Boolean.TRUE.equals(c.get("adult"))) item.put("adult", true);
            out.add(item);
        }
        return out;
    }

    private static Map<String, Object> liveStream(Map<String, Object> catalogue, Map<String, Object> s, int num, String base) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("num", num);
        item.put("name", text(s, "name"));
        item.put("stream_type", s.containsKey("stream_type") ? text(s, "stream_type") : "live");
        item.put("stream_id", number(s, "stream_id"));
        item.put("stream_icon", base + "/images/live-" + number(s, "stream_id") + ".png");
        item.put("epg_channel_id", text(s, "epg_channel_id"));
        // Every live item gets the same fixed added time and an empty custom_sid and
        // direct_source, not values kept per channel. The movie, series and episode items below do
        // the same.
        item.put("added", "1714521600");
        item.put("is_adult", adult(catalogue, "live_categories", text(s, "category_id")) ? "1" : "0");
        item.put("category_id", text(s, "category_id"));
        item.put("custom_sid", "");
        item.put("tv_archive", number(s, "tv_archive"));
        item.put("direct_source", "");
        item.put("tv_archive_duration", number(s, "tv_archive") == 1 ? number(catalogue, "archive_days") : 0);
        return item;
    }

    private static Map<String, Object> vodStream(Map<String, Object> catalogue, Map<String, Object> s, int num, String base) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("num", num);
        item.put("name", text(s, "name"));
        item.put("stream_type", "movie");
        item.put("stream_id", number(s, "stream_id"));
        item.put("stream_icon", base + "/images/movie-" + number(s, "stream_id") + ".png");
        item.put("rating", text(s, "rating"));
        item.put("rating_5based", rating5(text(s, "rating")));
        item.put("added", "1714521600");
        item.put("is_adult", adult(catalogue, "vod_categories", text(s, "category_id")) ? "1" : "0");
        item.put("category_id", text(s, "category_id"));
        item.put("container_extension", text(s, "container_extension"));
        item.put("custom_sid", "");
        item.put("direct_source", "");
        return item;
    }

    private static Map<String, Object> vodDetails(Map<String, Object> catalogue, Map<String, Object> s, String base) {
        Map<String, Object> info = new LinkedHashMap<>();
        String image = base + "/images/movie-" + number(s, "stream_id") + ".png";
        info.put("movie_image", image);
        info.put("cover_big", image);
        info.put("tmdb_id", "");
        info.put("name", text(s, "name"));
        info.put("o_name", text(s, "name"));
        info.put("plot", text(s, "plot"));
        info.put("description", text(s, "plot"));
        info.put("cast", text(s, "cast"));
        info.put("actors", text(s, "cast"));
        info.put("director", text(s, "director"));
        info.put("genre", text(s, "genre"));
        info.put("releasedate", text(s, "releasedate"));
        info.put("duration_secs", number(s, "duration_secs"));
        info.put("duration", clock(number(s, "duration_secs")));
        info.put("youtube_trailer", text(s, "youtube_trailer"));
        info.put("rating", text(s, "rating"));
        List<Object> backdrops = new ArrayList<>();
        backdrops.add(image);
        info.put("backdrop_path", backdrops);
        Map<String, Object> movie = new LinkedHashMap<>();
        movie.put("stream_id", number(s, "stream_id"));
        movie.put("name", text(s, "name"));
        movie.put("added", "1714521600");
        movie.put("category_id", text(s, "category_id"));
        movie.put("container_extension", text(s, "container_extension"));
        movie.put("custom_sid", "");
        movie.put("direct_source", "");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("info", info);
        answer.put("movie_data", movie);
        return answer;
    }

    private static Map<String, Object> seriesInfo(Map<String, Object> s, int num, String base) {
        Map<String, Object> item = new LinkedHashMap<>();
        String cover = base + "/images/series-" + number(s, "series_id") + ".png";
        if (num > 0) item.put("num", num);
        item.put("name", text(s, "name"));
        if (num > 0) item.put("series_id", number(s, "series_id"));
        item.put("cover", cover);
        item.put("plot", text(s, "plot"));
        item.put("cast", text(s, "cast"));
        item.put("director", text(s, "director"));
        item.put("genre", text(s, "genre"));
        item.put("releaseDate", text(s, "releaseDate"));
        item.put("last_modified", "1714521600");
        item.put("rating", text(s, "rating"));
        item.put("rating_5based", rating5(text(s, "rating")));
        List<Object> backdrops = new ArrayList<>();
        backdrops.add(cover);
        item.put("backdrop_path", backdrops);
        item.put("youtube_trailer", text(s, "youtube_trailer"));
        item.put("episode_run_time", text(s, "episode_run_time"));
        item.put("category_id", text(s, "category_id"));
        return item;
    }

    private static Map<String, Object> seriesDetails(Map<String, Object> s, String base) {
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        String cover = base + "/images/series-" + number(s, "series_id") + ".png";
        for (Object o : list(s.get("seasons"))) {
            Map<String, Object> season = object(o);
            long number = number(season, "season_number");
            List<Object> eps = list(season.get("episodes"));
            Map<String, Object> seasonItem = new LinkedHashMap<>();
            seasonItem.put("air_date", text(s, "releaseDate"));
            seasonItem.put("episode_count", eps.size());
            seasonItem.put("id", number(s, "series_id") * 100 + number);
            seasonItem.put("name", "Season " + number);
            seasonItem.put("overview", "");
            seasonItem.put("season_number", number);
            seasonItem.put("cover", cover);
            seasonItem.put("cover_big", cover);
            seasons.add(seasonItem);
            List<Object> seasonEpisodes = new ArrayList<>();
            int episodeNum = 0;
            for (Object e : eps) {
                Map<String, Object> ep = object(e);
                episodeNum++;
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("movie_image", base + "/images/episode-" + number(ep, "id") + ".png");
                info.put("plot", text(ep, "plot"));
                info.put("releasedate", text(s, "releaseDate"));
                info.put("rating", text(s, "rating"));
                info.put("duration_secs", number(ep, "duration_secs"));
                info.put("duration", clock(number(ep, "duration_secs")));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", String.valueOf(number(ep, "id")));
                item.put("episode_num", episodeNum);
                item.put("title", text(s, "name") + " - S" + two(number) + "E" + two(episodeNum) + " - " + text(ep, "title"));
                item.put("container_extension", text(ep, "container_extension"));
                item.put("info", info);
                item.put("custom_sid", "");
                item.put("added", "1714521600");
                item.put("season", number);
                item.put("direct_source", "");
                seasonEpisodes.add(item);
            }
            episodes.put(String.valueOf(number), seasonEpisodes);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("seasons", seasons);
        answer.put("info", seriesInfo(s, 0, base));
        answer.put("episodes", episodes);
        return answer;
    }

    /**
     * The channel's programmes in one-hour slots from midnight archive_days ago to the end of
     * tomorrow, computed from the clock; titles and descriptions are Base64 as the format has them.
     * The short EPG keeps the current programme and the next ones up to limit.
     */
    private static List<Object> epg(Map<String, Object> catalogue, Map<String, Object> s, boolean table, int limit) {
        List<Object> out = new ArrayList<>();
        List<Object> programmes = list(s.get("epg"));
        String channel = text(s, "epg_channel_id");
        if (programmes.isEmpty() || channel.isEmpty()) return out;
        long now = now();
        long archiveDays = number(catalogue, "archive_days");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long midnight = calendar.getTimeInMillis();
        long from = midnight - archiveDays * DAY;
        long to = midnight + 2 * DAY;
        Base64.Encoder b64 = Base64.getEncoder();
        for (long start = from; start < to && out.size() < limit; start += SLOT) {
            long end = start + SLOT;
            if (!table && end <= now) continue;
            long slot = start / SLOT;
            // Programmes cycle through the channel's epg list by the absolute hour number, not by
            // a real guide. A two-entry list alternates every hour, and a given hour shows the
            // same programme on every request.
            Map<String, Object> p = object(programmes.get((int) (slot % programmes.size())));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", String.valueOf(number(s, "stream_id") * 1000000L + slot % 1000000L));
            item.put("epg_id", String.valueOf(number(s, "stream_id")));
            item.put("title", b64.encodeToString(text(p, "title").getBytes(StandardCharsets.UTF_8)));
            item.put("lang", "en");
            item.put("start", format(start));
            item.put("end", format(end));
            item.put("description", b64.encodeToString(text(p, "description").getBytes(StandardCharsets.UTF_8)));
            item.put("channel_id", channel);
            item.put("start_timestamp", String.valueOf(start / 1000));
            item.put("stop_timestamp", String.valueOf(end / 1000));
            if (table) {
                item.put("now_playing", start <= now && now < end ? 1 : 0);
                boolean archived = number(s, "tv_archive") == 1 && end <= now && start >= now - archiveDays * DAY;
                item.put("has_archive", archived ? 1 : 0);
            }
            out.add(item);
        }
        return out;
    }

    /** get.php: the catalogue as an M3U playlist (live channels, movies, then series episodes). */
    private void playlist(HttpExchange exchange, Map<String, String> params) throws IOException {
        Map<String, Object> catalogue = object(load("catalogue.json"));
        String user = params.get("username");
        String pass = params.get("password");
        if (account(catalogue, user, pass) == null) {
            send(exchange, 401, "text/plain", "Invalid username or password\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String base = base(exchange);
        String liveExt = "m3u8".equals(params.get("output")) ? "m3u8" : "ts";
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (Object o : list(catalogue.get("live_streams"))) {
            Map<String, Object> s = object(o);
            long id = number(s, "stream_id");
            extinf(m3u, text(s, "epg_channel_id"), text(s, "name"), base + "/images/live-" + id + ".png",
                    categoryName(catalogue, "live_categories", text(s, "category_id")));
            m3u.append(base).append("/live/").append(user).append('/').append(pass).append('/').append(id)
                    .append('.').append(liveExt).append('\n');
        }
        for (Object o : list(catalogue.get("vod_streams"))) {
            Map<String, Object> s = object(o);
            long id = number(s, "stream_id");
            extinf(m3u, "", text(s, "name"), base + "/images/movie-" + id + ".png",
                    categoryName(catalogue, "vod_categories", text(s, "category_id")));
            m3u.append(base).append("/movie/").append(user).append('/').append(pass).append('/').append(id)
                    .append('.').append(text(s, "container_extension")).append('\n');
        }
        for (Object o : list(catalogue.get("series"))) {
            Map<String, Object> s = object(o);
            String group = categoryName(catalogue, "series_categories", text(s, "category_id"));
            for (Object so : list(s.get("seasons"))) {
                Map<String, Object> season = object(so);
                int episodeNum = 0;
                for (Object e : list(season.get("episodes"))) {
                    Map<String, Object> ep = object(e);
                    episodeNum++;
                    String name = text(s, "name") + " S" + two(number(season, "season_number")) + " E" + two(episodeNum);
                    extinf(m3u, "", name, base + "/images/series-" + number(s, "series_id") + ".png", group);
                    m3u.append(base).append("/series/").append(user).append('/').append(pass).append('/')
                            .append(number(ep, "id")).append('.').append(text(ep, "container_extension")).append('\n');
                }
            }
        }
        send(exchange, 200, "audio/x-mpegurl; charset=utf-8", m3u.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void extinf(StringBuilder m3u, String tvgId, String name, String logo, String group) {
        m3u.append("#EXTINF:-1 tvg-id=\"").append(tvgId).append("\" tvg-name=\"").append(name)
                .append("\" tvg-logo=\"").append(logo).append("\" group-title=\"").append(group).append("\",")
                .append(name).append('\n');
    }

    /** A stream, movie, episode or timeshift URL: checks the account and the id, answers a short body. */
    private void stream(HttpExchange exchange, String kind, String user, String pass, String id, String ext) throws IOException {
        Map<String, Object> catalogue = object(load("catalogue.json"));
        if (account(catalogue, user, pass) == null) {
            send(exchange, 401, "text/plain", "Invalid username or password\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean known;
        if (kind.equals("movie")) {
            known = find(catalogue, "vod_streams", "stream_id", id) != null;
        } else if (kind.equals("series")) {
            known = episode(catalogue, id);
        } else {
            Map<String, Object> live = find(catalogue, "live_streams", "stream_id", id);
            known = live != null && (!kind.equals("timeshift") || number(live, "tv_archive") == 1);
        }
        if (!known) {
            send(exchange, 404, "text/plain", ("No " + kind + " " + id + "\n").getBytes(StandardCharsets.UTF_8));
            return;
        }
        // An m3u8 request gets a fixed one-segment playlist ending in EXT-X-ENDLIST, pointing at
        // the same path with .ts. A live channel therefore behaves as a finished 10-second clip
        // rather than a live playlist that keeps growing.
        if (ext.equals("m3u8")) {
            String segment = exchange.getRequestURI().getPath().replaceAll("\\.m3u8$", ".ts");
            String hls = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n"
                    + "#EXTINF:10.0,\n" + segment + "\n#EXT-X-ENDLIST\n";
            send(exchange, 200, "application/vnd.apple.mpegurl", hls.getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The media body is a one-line ASCII header followed by zero bytes, not playable video.
        // Its length is stream_bytes from the catalogue, but never less than 64; a missing or
        // smaller stream_bytes gives 64 bytes.
        int length = (int) Math.max(64, number(catalogue, "stream_bytes"));
        byte[] body = new byte[length];
        byte[] head = ("STAND-IN " + kind + " " + id + "\n").getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, body, 0, head.length);
        String type = ext.equals("ts") ? "video/mp2t" : ext.equals("mp4") ? "video/mp4"
                : ext.equals("mkv") ? "video/x-matroska" : "application/octet-stream";
        send(exchange, 200, type, body);
    }

    // ── The speed-test file ───────────────────────────────────────────────────

    /** NAME.dat answers as many bytes as NAME says: K/Ko/KB = 1,000, M/Mo/MB = 1,000,000, G/Go/GB = 10^9. */
    private static void speedFile(HttpExchange exchange, Matcher size) throws IOException {
        long count = Long.parseLong(size.group(1));
        String unit = size.group(2) == null ? "B" : size.group(2).substring(0, 1).toUpperCase(Locale.ROOT);
        if (unit.equals("K")) count *= 1000L;
        if (unit.equals("M")) count *= 1000000L;
        if (unit.equals("G")) count *= 1000000000L;
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : (count == 0 ? -1 : count));
        if (head || count == 0) return;
        byte[] chunk = new byte[65536];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long left = count; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, left));
            }
        }
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private Object load(String name) throws IOException {
        return parse(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    private static Map<String, Object> account(Map<String, Object> catalogue, String user, String pass) {
        if (user == null || pass == null) return null;
        for (Object o : list(catalogue.get("accounts"))) {
            Map<String, Object> a = object(o);
            if (user.equals(text(a, "username")) && pass.equals(text(a, "password"))) return a;
        }
        return null;
    }

    private static Map<String, Object> find(Map<String, Object> catalogue, String key, String idKey, String id) {
        if (id == null) return null;
        for (Object o : list(catalogue.get(key))) {
            Map<String, Object> item = object(o);
            if (id.equals(text(item, idKey))) return item;
        }
        return null;
    }

    private static boolean episode(Map<String, Object> catalogue, String id) {
        for (Object o : list(catalogue.get("series"))) {
            for (Object season : list(object(o).get("seasons"))) {
                for (Object e : list(object(season).get("episodes"))) {
                    if (text(object(e), "id").equals(id)) return true;
                }
            }
        }
        return false;
    }

    private static String categoryName(Map<String, Object> catalogue, String key, String id) {
        Map<String, Object> c = find(catalogue, key, "category_id", id);
        return c == null ? "" : text(c, "category_name");
    }

    private static boolean adult(Map<String, Object> catalogue, String key, String id) {
        Map<String, Object> c = find(catalogue, key, "category_id", id);
        return c != null && Boolean.TRUE.equals(c.get("adult"));
    }

    private static String base(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    /** The query string and, for a POST, the form-encoded (or JSON object) body, as one map. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equals(exchange.getRequestMethod())) {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (body.trim().startsWith("{")) {
                for (Map.Entry<String, Object> e : object(parse(body)).entrySet()) {
                    Object v = e.getValue();
                    params.put(e.getKey(), v == null ? "" : v instanceof String ? (String) v : json(v));
                }
            } else {
                decodeForm(body, params);
            }
        }
        return params;
    }

    /** A request whose fields come packed in one value (a JSON object, plain or Base64): adds its fields. */
    private static void unwrap(Map<String, String> params) {
        for (String value : new ArrayList<>(params.values())) {
            String text = value.trim();
            try {
                if (!text.startsWith("{")) text = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8).trim();
                if (!text.startsWith("{")) continue;
                for (Map.Entry<String, Object> e : object(parse(text)).entrySet()) {
                    Object v = e.getValue();
                    params.putIfAbsent(e.getKey(), v == null ? "" : v instanceof String ? (String) v : json(v));
                }
            } catch (RuntimeException ignored) {
                // not a packed request
            }
        }
    }

    private static void decodeForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange exchange, Object value) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json(value).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The wall clock, read through java.time: Robolectric rewrites System.currentTimeMillis() calls
     * to its own clock, so started in a test the server still answers real times, as it does from ./run.
     */
    private static long now() {
        return Instant.now().toEpochMilli();
    }

    private static String format(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return format.format(new Date(millis));
    }

    private static String clock(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String two(long n) {
        return String.format(Locale.US, "%02d", n);
    }

    private static String stripExt(String name) {
        int dot = name.indexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    private static String ext(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    private static double rating5(String rating) {
        try {
            return Math.round(Double.parseDouble(rating) / 2 * 10) / 10.0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** A 32×32 PNG in one colour picked from the name, for the icons and covers. */
    private static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int size = 32;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                deflate.write(0);
                for (int x = 0; x < size; x++) {
                    deflate.write(rgb >> 16 & 0xff);
                    deflate.write(rgb >> 8 & 0xff);
                    deflate.write(rgb & 0xff);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        int length = data.length;
        png.write(length >>> 24);
        png.write(length >>> 16);
        png.write(length >>> 8);
        png.write(length);
        png.write(typeBytes, 0, 4);
        png.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        long value = crc.getValue();
        png.write((int) (value >>> 24));
        png.write((int) (value >>> 16));
        png.write((int) (value >>> 8));
        png.write((int) value);
    }

    // ── A small JSON reader and writer (maps keep their order) ────────────────

    @SuppressWarnings("unchecked")
    private static Map<String, Object> object(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    private static String text(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value == null) return "";
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) return String.valueOf(((Double) value).longValue());
        return String.valueOf(value);
    }

    private static long number(Map<String, Object> map, String key) {
        Object value = map.get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (Exception e) {
            return 0;
        }
    }

    static Object parse(String text) {
        int[] pos = {0};
        Object value = readValue(text, pos);
        skipSpace(text, pos);
        if (pos[0] != text.length()) throw new IllegalArgumentException("Trailing JSON at " + pos[0]);
        return value;
    }

    private static Object readValue(String s, int[] pos) {
        skipSpace(s, pos);
        if (pos[0] >= s.length()) throw new IllegalArgumentException("Unexpected end of JSON");
        char c = s.charAt(pos[0]);
        if (c == '{') {
            Map<String, Object> map = new LinkedHashMap<>();
            pos[0]++;
            skipSpace(s, pos);
            if (s.charAt(pos[0]) == '}') {
                pos[0]++;
                return map;
            }
            while (true) {
                skipSpace(s, pos);
                String key = readString(s, pos);
                skipSpace(s, pos);
                expect(s, pos, ':');
                map.put(key, readValue(s, pos));
                skipSpace(s, pos);
                if (s.charAt(pos[0]) == ',') {
                    pos[0]++;
                } else {
                    expect(s, pos, '}');
                    return map;
                }
            }
        }
        if (c == '[') {
            List<Object> list = new ArrayList<>();
            pos[0]++;
            skipSpace(s, pos);
            if (s.charAt(pos[0]) == ']') {
                pos[0]++;
                return list;
            }
            while (true) {
                list.add(readValue(s, pos));
                skipSpace(s, pos);
                if (s.charAt(pos[0]) == ',') {
                    pos[0]++;
                } else {
                    expect(s, pos, ']');
                    return list;
                }
            }
        }
        if (c == '"') return readString(s, pos);
        if (s.startsWith("true", pos[0])) {
            pos[0] += 4;
            return Boolean.TRUE;
        }
        if (s.startsWith("false", pos[0])) {
            pos[0] += 5;
            return Boolean.FALSE;
        }
        if (s.startsWith("null", pos[0])) {
            pos[0] += 4;
            return null;
        }
        int start = pos[0];
        while (pos[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(pos[0])) >= 0) pos[0]++;
        String number = s.substring(start, pos[0]);
        if (number.isEmpty()) throw new IllegalArgumentException("Bad JSON at " + start);
        if (number.matches("-?\\d+")) return Long.parseLong(number);
        return Double.parseDouble(number);
    }

    private static String readString(String s, int[] pos) {
        expect(s, pos, '"');
        StringBuilder out = new StringBuilder();
        while (true) {
            char c = s.charAt(pos[0]++);
            if (c == '"') return out.toString();
            if (c != '\\') {
                out.append(c);
                continue;
            }
            char e = s.charAt(pos[0]++);
            switch (e) {
                case 'n': out.append('\n'); break;
                case 't': out.append('\t'); break;
                case 'r': out.append('\r'); break;
                case 'b': out.append('\b'); break;
                case 'f': out.append('\f'); break;
                case 'u':
                    out.append((char) Integer.parseInt(s.substring(pos[0], pos[0] + 4), 16));
                    pos[0] += 4;
                    break;
                default: out.append(e);
            }
        }
    }

    private static void expect(String s, int[] pos, char c) {
        if (pos[0] >= s.length() || s.charAt(pos[0]) != c) throw new IllegalArgumentException("Expected '" + c + "' at " + pos[0]);
        pos[0]++;
    }

    private static void skipSpace(String s, int[] pos) {
        while (pos[0] < s.length() && Character.isWhitespace(s.charAt(pos[0]))) pos[0]++;
    }

    static String json(Object value) {
        StringBuilder out = new StringBuilder();
        write(out, value);
        return out.toString();
    }

    private static void write(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof Map) {
            out.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!first) out.append(',');
                first = false;
                quote(out, String.valueOf(e.getKey()));
                out.append(':');
                write(out, e.getValue());
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            boolean first = true;
            for (Object item : (List<?>) value) {
                if (!first) out.append(',');
                first = false;
                write(out, item);
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            quote(out, String.valueOf(value));
        }
    }

    private static void quote(StringBuilder out, String text) {
        out.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': out.append("\\\""); break;
                case '\\': out.append("\\\\"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        out.append(String.format(Locale.US, "\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
            }
        }
        out.append('"');
    }
}
