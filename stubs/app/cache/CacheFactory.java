// Stand-in for media3 DefaultBandwidthMeter (library androidx.media3 exoplayer upstream, renamed); nothing is transferred.
package app.cache;

public final class CacheFactory {
}
