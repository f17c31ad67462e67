/*
 * Keeps the app's per-user lists in one SQLite database, opened for writing when the store is
 * built, with every table created by onCreate. Callers pass a table name from one of the groups to
 * the shared methods. Re-adding a favourite, recent item, resume position or account goes through
 * an insert with REPLACE on a unique key. SQLite then deletes the old row and inserts a fresh one
 * with a new id and time, which is how ordering by added_at and id puts it first. Null strings
 * become empty ones before they reach a column or a query argument.
 */
package app.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.item.ChannelItem;
import app.item.DownloadItem;
import app.item.MovieItem;
import app.item.SeriesItem;
import app.item.ServerItem;
import item.SingleStreamItem;
import model.LoginItem;

/**
 * The app's database: favourites (fav_live, fav_movie, fav_series), recently watched
 * (recent_live, recent_movie, recent_series), resume positions (movie_seek, epi_seek), the saved
 * accounts (tbl_users), the DNS lists of the sign-in screens (tbl_dns_xui, tbl_dns_stream), the
 * single stream URLs (tbl_single_stream) and the downloads (tbl_downloads).
 */
public class FavoritesStore extends SQLiteOpenHelper {

    /**
     * File name of the database in the app's private database folder; a different name opens a
     * different, empty database.
     */
    public static final String DB_NAME = "welmetro.db";
    /**
     * Raising this makes the helper call onUpgrade when an existing database is opened.
     */
    private static final int DB_VERSION = 1;

    /**
     * Each group shares one schema and is looped over by onCreate and clearData, so a table added
     * to a group is created and cleared with it.
     */
    private static final String[] FAVOURITE_TABLES = {"fav_live", "fav_movie", "fav_series"};
    private static final String[] RECENT_TABLES = {"recent_live", "recent_movie", "recent_series"};
    private static final String[] SEEK_TABLES = {"movie_seek", "epi_seek"};
    private static final String[] DNS_TABLES = {"tbl_dns_xui", "tbl_dns_stream"};
    /** How many recently watched items each list keeps. */
    private static final int RECENT_LIMIT = 50;

    /** The open database (writable). */
    public final SQLiteDatabase database;

    public FavoritesStore(Context context) {
        // The application context is used when there is one, so keeping this helper does not hold
        // on to the activity that built it.
        super(context.getApplicationContext() != null ? context.getApplicationContext() : context, DB_NAME, null, DB_VERSION);
        // Opening here creates the file and runs onCreate on the first run, on the calling thread,
        // so every method below can use the database at once.
        this.database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Favourites carry a kind column that the recent tables lack; UNIQUE(stream_id) allows one
        // row per stream, which is what lets REPLACE move a re-added item to the top.
        for (String table : FAVOURITE_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "stream_id TEXT NOT NULL, title TEXT, image TEXT, category_id TEXT, kind INTEGER DEFAULT 0, "
                    + "added_at INTEGER, UNIQUE(stream_id))");
        }
        for (String table : RECENT_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "stream_id TEXT NOT NULL, title TEXT, image TEXT, category_id TEXT, "
                    + "added_at INTEGER, UNIQUE(stream_id))");
        }
        // Resume rows are unique per stream id and title pair, so one stream id can hold several
        // positions under different titles.
        for (String table : SEEK_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "stream_id TEXT NOT NULL, title TEXT, position INTEGER, duration INTEGER, "
                    + "updated_at INTEGER, UNIQUE(stream_id, title))");
        }
        // Addresses are unique; the name may be empty, which getDnsList handles by showing the
        // address.
        for (String table : DNS_TABLES) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "name TEXT, url TEXT NOT NULL, UNIQUE(url))");
        }
        // One saved account per username, server and type.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_users (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "username TEXT, password TEXT, server_url TEXT, extra TEXT, type TEXT, added_at INTEGER, "
                + "UNIQUE(username, server_url, type))");
        // Single streams and downloads have no unique key, so each insert adds a row, even for a
        // URL saved before.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_single_stream (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "name TEXT, url TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_downloads (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "stream_id TEXT, title TEXT, url TEXT, cover TEXT, file_name TEXT, file_path TEXT, "
                + "added_at INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every statement uses IF NOT EXISTS, so on a version change this only adds tables that
        // are missing; existing tables and their rows are left as they are.
        onCreate(db);
    }

    /** Whether the stream is in the favourites table. */
    public Boolean isFavorite(String table, String streamId) {
        // A null id is looked up as the empty string; only whether a row exists matters, so only
        // id is read.
        try (Cursor c = database.query(table, new String[]{"id"}, "stream_id=?", new String[]{nonNull(streamId)},
                null, null, null)) {
            return c.moveToFirst();
        }
    }

    /**
     * Adds a channel, movie or series to the favourites table (again: it moves to the top).
     *
     * @param kind the list it came from (0 the provider's, 1 a playlist)
     */
    public void addToFavorite(String table, Object item, int kind) {
        ContentValues values = describe(item);
        // describe returns null for any type other than channel, movie or series, and the item is
        // then not stored.
        if (values == null) {
            return;
        }
        values.put("kind", kind);
        values.put("added_at", System.currentTimeMillis());
        // REPLACE on UNIQUE(stream_id) deletes the earlier row and inserts this one with a new id
        // and time, so getFavoriteIds lists it first.
        database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The favourites' stream ids, newest first. */
    public ArrayList<String> getFavoriteIds(String table) {
        return ids(table);
    }

    /** Puts the item at the top of the recently watched table, which keeps the last 50. */
    public void addToRecent(String table, Object item) {
        ContentValues values = describe(item);
        if (values == null) {
            return;
        }
        values.put("added_at", System.currentTimeMillis());
        database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Runs after the insert so the new row is counted. It keeps the 50 rows that sort first by
        // added_at, then id, both descending, and deletes the rest. Example: with 50 rows, adding
        // a new stream makes 51 and the oldest is deleted; re-adding a stream already there
        // replaces its row, so the count stays at 50 and nothing is deleted.
        database.execSQL("DELETE FROM " + table + " WHERE id NOT IN (SELECT id FROM " + table
                + " ORDER BY added_at DESC, id DESC LIMIT ?)", new Object[]{RECENT_LIMIT});
    }

    /** The recently watched stream ids, newest first. */
    public ArrayList<String> getRecentIds(String table) {
        return ids(table);
    }

    private ArrayList<String> ids(String table) {
        ArrayList<String> list = new ArrayList<>();
        // id breaks ties between rows added in the same millisecond, the later insert coming
        // first.
        try (Cursor c = database.query(table, new String[]{"stream_id"}, null, null, null, null,
                "added_at DESC, id DESC")) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    /**
     * Each branch fills the same four columns from that type's own fields (a series uses seriesId
     * and cover), so the favourite and recent tables hold all three kinds alike.
     */
    private static ContentValues describe(Object item) {
        ContentValues values = new ContentValues();
        if (item instanceof ChannelItem) {
            ChannelItem channel = (ChannelItem) item;
            values.put("stream_id", channel.streamId);
            values.put("title", channel.name);
            values.put("image", channel.imageUrl);
            values.put("category_id", channel.categoryId);
        } else if (item instanceof MovieItem) {
            MovieItem movie = (MovieItem) item;
            values.put("stream_id", movie.streamId);
            values.put("title", movie.name);
            values.put("image", movie.icon);
            values.put("category_id", movie.categoryId);
        } else if (item instanceof SeriesItem) {
            SeriesItem series = (SeriesItem) item;
            values.put("stream_id", series.seriesId);
            values.put("title", series.name);
            values.put("image", series.cover);
            values.put("category_id", series.categoryId);
        } else {
            return null;
        }
        return values;
    }

    /** Keeps where playback of the stream (movie or episode) stopped. */
    public void setSeek(String table, String streamId, String title, long position, long duration) {
        ContentValues values = new ContentValues();
        values.put("stream_id", nonNull(streamId));
        values.put("title", nonNull(title));
        // Negative times are stored as 0.
        values.put("position", Math.max(0, position));
        values.put("duration", Math.max(0, duration));
        values.put("updated_at", System.currentTimeMillis());
        // The stream id and title pair is unique, so saving again for the same item overwrites its
        // position and duration.
        database.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Where playback stopped (ms); 0 when it was not stopped before. */
    public long getSeekPosition(String table, String streamId, String title) {
        try (Cursor c = database.query(table, new String[]{"position"}, "stream_id=? AND title=?",
                new String[]{nonNull(streamId), nonNull(title)}, null, null, null)) {
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }

    /** How far playback got, in percent (0..100); 0 when not watched. */
    public long getSeekProgress(String table, String streamId, String title) {
        try (Cursor c = database.query(table, new String[]{"position", "duration"}, "stream_id=? AND title=?",
                new String[]{nonNull(streamId), nonNull(title)}, null, null, null)) {
            if (!c.moveToFirst()) {
                return 0L;
            }
            long position = c.getLong(0);
            long duration = c.getLong(1);
            // Without a known duration there is no percentage, and this check also keeps the
            // division below from dividing by zero.
            if (duration <= 0) {
                return 0L;
            }
            // Integer percent, rounded down and capped at 100. Example: a position of 1,800,000 ms
            // in a 3,600,000 ms duration gives 50; a position past the duration still gives 100.
            return Math.min(100L, position * 100L / duration);
        }
    }

    /** Forgets the resume position (the stream was played to its end). */
    public void removeSeek(String table, String streamId, String title) {
        // Uses the same empty-string mapping as setSeek, so the key matches the row it wrote.
        database.delete(table, "stream_id=? AND title=?", new String[]{nonNull(streamId), nonNull(title)});
    }

    /** Saves an account the user signed in with (again: it moves to the top). */
    public void addUser(LoginItem login) {
        // Empty strings matter here: SQLite treats NULLs in a UNIQUE key as distinct, so a null
        // username, server or type would let the same account be stored twice.
        ContentValues values = new ContentValues();
        values.put("username", nonNull(login.username));
        values.put("password", nonNull(login.password));
        values.put("server_url", nonNull(login.serverUrl));
        values.put("extra", nonNull(login.extra));
        values.put("type", nonNull(login.type));
        values.put("added_at", System.currentTimeMillis());
        // Replacing on the unique triple updates the password and extra of an account already
        // saved and moves it to the newest time.
        database.insertWithOnConflict("tbl_users", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The servers of a DNS list (tbl_dns_xui, tbl_dns_stream), as name and address. */
    public ArrayList<ServerItem> getDnsList(String table) {
        ArrayList<ServerItem> list = new ArrayList<>();
        // Ordered by id, which is the order the rows were inserted.
        try (Cursor c = database.query(table, new String[]{"name", "url"}, null, null, null, null, "id")) {
            while (c.moveToNext()) {
                String name = c.getString(0);
                String url = c.getString(1);
                // A server stored without a name is listed under its address.
                list.add(new ServerItem(name == null || name.isEmpty() ? url : name, url));
            }
        }
        return list;
    }

    public void addSingleStream(SingleStreamItem stream) {
        ContentValues values = new ContentValues();
        values.put("name", nonNull(stream.name));
        values.put("url", nonNull(stream.url));
        database.insert("tbl_single_stream", null, values);
    }

    /** The saved stream URLs, oldest first. */
    public ArrayList<SingleStreamItem> getSingleStreams() {
        ArrayList<SingleStreamItem> list = new ArrayList<>();
        try (Cursor c = database.query("tbl_single_stream", new String[]{"id", "name", "url"},
                null, null, null, null, "id")) {
            while (c.moveToNext()) {
                // The row id, as text, becomes the item's id; it is the only value that tells
                // apart two entries with the same name and URL.
                list.add(new SingleStreamItem(String.valueOf(c.getLong(0)), c.getString(1), c.getString(2)));
            }
        }
        return list;
    }

    public void addDownload(DownloadItem download) {
        ContentValues values = new ContentValues();
        values.put("stream_id", nonNull(download.id));
        values.put("title", nonNull(download.title));
        values.put("url", nonNull(download.url));
        values.put("cover", nonNull(download.cover));
        values.put("file_name", nonNull(download.fileName));
        values.put("file_path", nonNull(download.filePath));
        values.put("added_at", System.currentTimeMillis());
        // A plain insert, so each call adds a row, even for a stream saved before.
        database.insert("tbl_downloads", null, values);
    }

    /** The saved downloads, newest first. */
    public ArrayList<DownloadItem> getDownloads() {
        ArrayList<DownloadItem> list = new ArrayList<>();
        try (Cursor c = database.query("tbl_downloads",
                new String[]{"stream_id", "title", "url", "cover", "file_name", "file_path"},
                null, null, null, null, "added_at DESC, id DESC")) {
            while (c.moveToNext()) {
                // The constructor takes title and URL; the other fields are set afterwards, with
                // nulls read back as empty strings.
                DownloadItem item = new DownloadItem(c.getString(1), c.getString(2));
                item.id = nonNull(c.getString(0));
                item.cover = nonNull(c.getString(3));
                item.fileName = nonNull(c.getString(4));
                item.filePath = nonNull(c.getString(5));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Clears what belongs to the signed-in account: favourites, recently watched and resume
     * positions. Saved accounts, DNS lists, single streams and downloads stay.
     */
    public void clearData() {
        // Only the rows of the eight tables in the three groups are deleted; the tables themselves
        // stay.
        for (String table : FAVOURITE_TABLES) {
            database.delete(table, null, null);
        }
        for (String table : RECENT_TABLES) {
            database.delete(table, null, null);
        }
        for (String table : SEEK_TABLES) {
            database.delete(table, null, null);
        }
    }

    /**
     * Applied to every value written and every query argument, so writes and lookups of a null id
     * agree on the empty string.
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
