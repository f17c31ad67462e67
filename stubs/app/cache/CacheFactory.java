// Stand-in for media3 DefaultBandwidthMeter (library androidx.media3 exoplayer upstream, renamed): counts transferred bytes.
package app.cache;

/**
 * Bandwidth meter: counts the bytes transferred through the sources it listens to.
 */
public final class CacheFactory {
    public long bytesTransferred;

    public synchronized void onBytesTransferred(int bytes) {
        bytesTransferred += bytes;
    }
}
