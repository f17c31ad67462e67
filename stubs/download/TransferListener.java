// Stand-in for ISpeedTestListener, renamed (library JSpeedTest): told the progress, the result or the error of a test.
package download;

/** Receives the reports of a {@link Downloader}, on the thread that downloads. */
public interface TransferListener {

    void onProgress(float percent, TransferReport report);

    void onCompletion(TransferReport report);

    void onError(String message);
}
