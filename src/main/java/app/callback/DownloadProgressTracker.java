/*
 * Serves two roles through shared fields. As a media clock (a, d, g, setPositionUs, start) it
 * reports a microsecond position that advances with elapsed realtime, scaled by playback speed. As
 * a download progress sink (onProgress, notifyProgress, notifyPercent) it throttles byte counts
 * into messages for a DownloadService's handler or for its own main-looper handler. The fields
 * change meaning with the role: handler is cast to Clock or DownloadProgressHandler, and
 * playbackParams to PlaybackParameters or CallbackDispatcher. Each cast needs the field to hold
 * the matching type.
 */
package app.callback;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;

import app.decoder.CallbackDispatcher;
import app.speedtest.TaskRunnable;
import lantevik.welmetro.activity.DownloadService;

public final class DownloadProgressTracker implements app.counter.G_2 {

    /**
     * Set by start, or by the first onProgress call; nothing here resets it to false.
     */
    public boolean started;
    /**
     * Clock role: base position in microseconds. Progress role: wall-clock milliseconds of the
     * last sent report.
     */
    public long lastUpdateMillis;
    /**
     * Clock role: elapsedRealtime at the last start or rebase. Progress role: byte count at the
     * last sent report, used as the speed baseline.
     */
    public long startElapsedMillis;
    public Object handler;
    public Object playbackParams;

    @Override
    public void a(PlaybackParameters params) {
        // A running clock is rebased to its current position before the parameters change, so time
        // already elapsed keeps the old speed and only later time uses the new one.
        if (started) {
            setPositionUs(d());
        }
        playbackParams = params;
    }

    @Override
    public boolean b() {
        return false;
    }

    /**
     * Creates the handler lazily. The check is repeated inside the class-wide lock so that a
     * thread that waited does not create a second handler. Because the handler is bound to the
     * main looper, its messages are handled on the main thread.
     */
    public void ensureHandler() {
        if ((DownloadProgressHandler) handler != null) {
            return;
        }
        synchronized (DownloadProgressTracker.class) {
            if ((DownloadProgressHandler) handler == null) {
                handler = new DownloadProgressHandler(this, Looper.getMainLooper(), 6);
            }
        }
    }

    @Override
    public long d() {
        // The result is the base position plus time since start. At speed 1.0, elapsed
        // milliseconds pass through Util.msToUs; otherwise they are multiplied by scaledUsPerMs.
        long position = lastUpdateMillis;
        if (started) {
            Clock clock = (Clock) handler;
            // getClass only throws NullPointerException if handler is null; the time itself comes
            // from SystemClock.
            clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime() - startElapsedMillis;
            // Example: after 500 ms at speed 1.0, msToUs adds 500000 us. At speed 2.0,
            // scaledUsPerMs is 2000, so 500 ms adds 1000000 us.
            if (((PlaybackParameters) playbackParams).speed == 1.0F) {
                position += Util.msToUs(elapsedRealtime);
            } else {
                position += elapsedRealtime * ((PlaybackParameters) playbackParams).scaledUsPerMs;
            }
        }
        return position;
    }

    public void onProgress(long bytesRead, long totalBytes, float percent) {
        // On the first call only, a start signal is sent. On the main thread it goes as what 0 to
        // the service's handler. Elsewhere it goes through our own handler as what 1, carrying
        // totalBytes.
        if (!started) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) playbackParams;
                Message msg = ((DownloadService) ((TaskRunnable) callbackDispatcher.target).target).progressHandler.obtainMessage();
                msg.what = 0;
                ((DownloadService) ((TaskRunnable) callbackDispatcher.target).target).progressHandler.sendMessage(msg);
            } else {
                ensureHandler();
                Message msg = ((DownloadProgressHandler) handler).obtainMessage();
                msg.what = 1;
                Bundle data = new Bundle();
                data.putLong("totalBytes", totalBytes);
                msg.setData(data);
                ((DownloadProgressHandler) handler).sendMessage(msg);
            }
            this.started = true;
        }

        // The all -1 triple is forwarded unchanged as a sentinel, skipping the throttle, the speed
        // calculation and the completion message.
        if (bytesRead == -1L && totalBytes == -1L && percent == -1.0F) {
            notifyProgress(-1, -1, -1, -1);
            return;
        }

        // Reports are throttled to one per 100 ms, but a completion report (all bytes read or
        // percent at least 1.0) always passes. If lastUpdateMillis is still 0, the duration equals
        // the whole epoch time, so the first report passes with a speed near 0.
        long sampleDuration = System.currentTimeMillis() - lastUpdateMillis;
        if (sampleDuration >= 100 || bytesRead == totalBytes || percent >= 1.0F) {
            // A zero duration is raised to 1 ms so that the division cannot fail.
            if (sampleDuration == 0) {
                ++sampleDuration;
            }
            notifyProgress(
                    bytesRead,
                    totalBytes,
                    percent,
                    (bytesRead - startElapsedMillis) / sampleDuration);
            this.lastUpdateMillis = System.currentTimeMillis();
            // The baseline moves only when a report is sent, so bytes from skipped calls are
            // counted in the next speed value.
            this.startElapsedMillis = bytesRead;
        }
        // The what 3 completion message goes only from off the main thread. Each further call that
        // still meets the completion test sends it again.
        if ((bytesRead == totalBytes || percent >= 1.0F) && Looper.myLooper() != Looper.getMainLooper()) {
            ensureHandler();
            Message msg = ((DownloadProgressHandler) handler).obtainMessage();
            msg.what = 3;
            ((DownloadProgressHandler) handler).sendMessage(msg);
        }
    }

    public void notifyProgress(long numBytes, long totalBytes, float percent, float speed) {
        // On the main thread only percent is used. Off it, all four values go as a what 2 bundle
        // to the main-looper handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            notifyPercent(percent);
        } else {
            ensureHandler();
            Message msg = ((DownloadProgressHandler) handler).obtainMessage();
            msg.what = 2;
            Bundle data = new Bundle();
            data.putLong("numBytes", numBytes);
            data.putLong("totalBytes", totalBytes);
            data.putFloat("percent", percent);
            data.putFloat("speed", speed);
            msg.setData(data);
            ((DownloadProgressHandler) handler).sendMessage(msg);
        }
    }

    @Override
    public PlaybackParameters g() {
        return (PlaybackParameters) playbackParams;
    }

    public void notifyPercent(float percent) {
        CallbackDispatcher callbackDispatcher = (CallbackDispatcher) playbackParams;
        // A message is sent only while isStopped is exactly Boolean.FALSE; a null isStopped also
        // blocks it, because FALSE.equals(null) is false.
        if (Boolean.FALSE.equals(((DownloadService) ((TaskRunnable) callbackDispatcher.target).target).isStopped)) {
            TaskRunnable taskRunnable = (TaskRunnable) callbackDispatcher.target;
            Message msg = ((DownloadService) taskRunnable.target).progressHandler.obtainMessage();
            msg.what = 1;
            // The fraction is truncated to a whole percent: 0.756 becomes "75", and the -1
            // sentinel becomes "-100".
            msg.obj = (int) (percent * 100.0F) + "";
            ((DownloadService) taskRunnable.target).progressHandler.sendMessage(msg);
        }
    }

    public void setPositionUs(long positionUs) {
        // The clock is rebased to positionUs, and the elapsed timer restarts if the clock is
        // running.
        this.lastUpdateMillis = positionUs;
        if (started) {
            Clock clock = (Clock) handler;
            clock.getClass();
            this.startElapsedMillis = SystemClock.elapsedRealtime();
        }
    }

    public void start() {
        // Repeated calls keep the first start time, because only the first call records it.
        if (!started) {
            Clock clock = (Clock) handler;
            clock.getClass();
            this.startElapsedMillis = SystemClock.elapsedRealtime();
            this.started = true;
        }
    }

}
