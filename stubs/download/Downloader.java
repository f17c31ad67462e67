// Stand-in for SpeedTestSocket, renamed (library JSpeedTest): downloads a file and reports progress and transfer rate to its listeners.
package download;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * One download test: download(url) reads the whole file (blocking the calling thread) and tells
 * each listener the progress about every 200 ms, then the result, or the error.
 */
public class Downloader {

    private static final long REPORT_INTERVAL_NANOS = 200_000_000L;

    public final List<TransferListener> callbacks = new ArrayList<>();

    public void download(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            int code = conn.getResponseCode();
            if (code >= 400) {
                error("HTTP " + code);
                return;
            }
            long total = conn.getContentLengthLong();
            long start = System.nanoTime();
            long lastReport = start;
            long bytes = 0;
            byte[] buffer = new byte[16384];
            try (InputStream in = conn.getInputStream()) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes += n;
                    long now = System.nanoTime();
                    if (now - lastReport >= REPORT_INTERVAL_NANOS) {
                        lastReport = now;
                        TransferReport report = new TransferReport(bytes, total, now - start);
                        for (TransferListener listener : new ArrayList<>(callbacks)) {
                            listener.onProgress(report.percent, report);
                        }
                    }
                }
            }
            TransferReport report = new TransferReport(bytes, total > 0 ? total : bytes, System.nanoTime() - start);
            for (TransferListener listener : new ArrayList<>(callbacks)) {
                listener.onCompletion(report);
            }
        } catch (IOException e) {
            error(e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Listeners here get only a message string, whereas JSpeedTest's onError also passes a
     * SpeedTestError value naming the kind of failure.
     */
    private void error(String message) {
        for (TransferListener listener : new ArrayList<>(callbacks)) {
            listener.onError(message);
        }
    }
}
