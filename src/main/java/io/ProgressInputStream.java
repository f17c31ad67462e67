package io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.callback.DownloadProgressTracker;

/**
 * The body of a download, counted as it is read: after each read the tracker is told the bytes
 * so far, the length and the fraction done (1.0 at the end).
 */
public class ProgressInputStream extends FilterInputStream {

    private final DownloadProgressTracker tracker;
    private final long contentLength;
    private long bytesRead;
    private boolean ended;

    public ProgressInputStream(InputStream in, DownloadProgressTracker tracker, long contentLength) {
        super(in);
        this.tracker = tracker;
        this.contentLength = contentLength;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        report(b == -1 ? -1 : 1);
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        report(n);
        return n;
    }

    private void report(int n) {
        if (ended) {
            return;
        }
        if (n == -1) {
            // The end: with an unknown length this is the only report that completes.
            ended = true;
            if (contentLength <= 0 || bytesRead != contentLength) {
                tracker.onProgress(bytesRead, bytesRead, 1.0F);
            }
            return;
        }
        bytesRead += n;
        float fraction = contentLength > 0 ? (float) bytesRead / contentLength : 0F;
        tracker.onProgress(bytesRead, contentLength, fraction);
        if (contentLength > 0 && bytesRead >= contentLength) {
            ended = true;
        }
    }
}
