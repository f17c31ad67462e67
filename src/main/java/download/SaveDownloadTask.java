package download;

import android.content.Context;
import android.os.AsyncTask;

import app.item.DownloadItem;
import app.main.DispatchHolder;
import app.store.FavoritesStore;

/**
 * Stores a finished download (its encrypted file was just written) in the downloads table, under
 * the saved file's unique name, so the downloads screen finds it.
 */
public final class SaveDownloadTask extends AsyncTask<String, String, String> {

    public final DispatchHolder holder;
    public final DownloadItem item;
    public final String savedName;

    public SaveDownloadTask(DispatchHolder holder, DownloadItem item, String savedName) {
        this.holder = holder;
        this.item = item;
        this.savedName = savedName;
    }

    @Override
    public final String doInBackground(String... params) {
        FavoritesStore store = new FavoritesStore((Context) holder.primary);
        try {
            item.fileName = savedName;
            store.addDownload(item);
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "3";
        } finally {
            store.close();
        }
    }
}
