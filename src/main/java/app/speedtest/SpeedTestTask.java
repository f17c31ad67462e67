/*
 * Background task that creates a Downloader, registers a SpeedTestCallback tagged with this task's
 * mode, and downloads the owner's URL on the AsyncTask worker thread. Mode 0 tags the callback 0
 * and every other mode tags it 1. The two branches are otherwise the same, and the task returns no
 * result.
 */
package app.speedtest;

import kotlin.jvm.internal.Intrinsics;

import download.Downloader;

import android.os.AsyncTask;

public final class SpeedTestTask extends AsyncTask<Void, Void, Void> {

    /**
     * Only 0 is told apart; any other value, such as 1 or 5, takes the default branch.
     */
    public final int mode;
    public final SpeedTest owner;

    public SpeedTestTask(SpeedTest owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Void doInBackground(Void[] voids) {
        switch (mode) {
            case 0 -> {
                // Throws if the framework hands in a null parameter array.
                Intrinsics.checkNotNullParameter(voids, "params");
                Downloader downloader = new Downloader();
                downloader.callbacks.add(new SpeedTestCallback(this, 0));
                String url = owner.url;
                // A null URL on the owner throws here, before any download starts.
                if (url == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("url");
                    throw null;
                }
                downloader.download(url);
            }
            default -> {
                Intrinsics.checkNotNullParameter(voids, "params");
                Downloader downloader = new Downloader();
                downloader.callbacks.add(new SpeedTestCallback(this, 1));
                String url = owner.url;
                if (url == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("url");
                    throw null;
                }
                downloader.download(url);
            }
        }
        return null;
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 0 -> super.onPreExecute();
            default -> super.onPreExecute();
        }
    }
}
