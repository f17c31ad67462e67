package app.iptv;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.InputStream;
import java.util.ArrayList;

import app.item.ChannelItem;
import lantevik.welmetro.R;
import listener.LoadPlaylistListener;
import listener.PlaylistListener;

/**
 * Imports an M3U playlist: downloads it when the input is an http(s) address, otherwise reads the
 * picked file (a content: or file: URI, or a path), and parses its entries. Reports "1" with the
 * entries (the caller stores them as json_playlist; an empty list means nothing playable was
 * found) or "3" with the message to show. Two listener kinds: PlaylistListener (the add-playlist
 * form) and LoadPlaylistListener (a playlist-URL login).
 */
public final class PlaylistImportTask extends AsyncTask<String, String, String> {

    public final Context context;
    /** The form's mode (file or URL); the input itself says which one it is. */
    public final Boolean isUrlMode;
    public final String input;
    public final PlaylistListener listener;
    public final LoadPlaylistListener loginListener;
    public final ArrayList<ChannelItem> result = new ArrayList<>();
    public String message = "";

    public PlaylistImportTask(Context context, Boolean isUrlMode, String input, PlaylistListener listener) {
        this.context = context;
        this.isUrlMode = isUrlMode;
        this.input = input;
        this.listener = listener;
        this.loginListener = null;
    }

    public PlaylistImportTask(Context context, String url, LoadPlaylistListener loginListener) {
        this.context = context;
        this.isUrlMode = Boolean.FALSE;
        this.input = url;
        this.listener = null;
        this.loginListener = loginListener;
    }

    @Override
    public final void onPreExecute() {
        if (listener != null) {
            listener.onLoading();
        } else {
            loginListener.onStart();
        }
    }

    @Override
    public final String doInBackground(String... params) {
        String address = input == null ? "" : input.trim();
        if (address.isEmpty()) {
            message = context.getString(R.string.models_err_playlist_load);
            return "3";
        }
        String text;
        try {
            if (address.startsWith("http://") || address.startsWith("https://")) {
                text = CatalogueReader.httpGet(address);
            } else {
                Uri uri = address.contains("://") ? Uri.parse(address) : Uri.fromFile(new java.io.File(address));
                InputStream stream = context.getContentResolver().openInputStream(uri);
                text = stream == null ? null : CatalogueReader.readAll(stream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            text = null;
        }
        if (text == null) {
            message = context.getString(R.string.models_err_playlist_load);
            return "3";
        }
        result.addAll(CatalogueReader.parseM3u(text, context.getString(R.string.models_playlist_group_other)));
        // A text that is no M3U at all (an error page, another file) is a wrong entry; an M3U
        // without entries is reported as an empty playlist.
        if (result.isEmpty() && !text.trim().startsWith("#EXTM3U")) {
            message = context.getString(R.string.models_err_playlist_load);
            return "3";
        }
        return "1";
    }

    @Override
    public final void onPostExecute(String status) {
        if (listener != null) {
            listener.onLoginResult(status, message, result);
        } else {
            loginListener.onEnd(status, message, result);
        }
    }
}
