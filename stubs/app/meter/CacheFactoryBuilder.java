// Stand-in for media3 DefaultBandwidthMeter.Builder (library androidx.media3 exoplayer upstream, renamed).
package app.meter;

public final class CacheFactoryBuilder {
    public CacheFactoryBuilder(android.content.Context context) {
    }

    public app.cache.CacheFactory build() {
        return new app.cache.CacheFactory();
    }
}
