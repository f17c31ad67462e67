/*
 * Logs the start and the outcome of a background sync under the "DataSync" tag, and puts the kind
 * number in each line so that one class can serve several jobs.
 */
package actions;

import android.util.Log;

import app.listeners.LoadListener;

/**
 * Callback of a background job nobody waits for (DataSyncTask, kind 22): logs the outcome.
 */
public final class ActionCallback implements LoadListener {
    public final int kind;

    public ActionCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void startLoading() {
        Log.d("DataSync", "sync started (" + kind + ")");
    }

    @Override
    public final void onRequestResult(String status, String message) {
        // Only status "1" counts as success. Any other status, null included, is logged as a
        // warning together with the message, and a null status does not throw.
        if ("1".equals(status)) {
            Log.d("DataSync", "sync done (" + kind + ")");
        } else {
            Log.w("DataSync", "sync failed (" + kind + "): " + status + " " + message);
        }
    }
}
