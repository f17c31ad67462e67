// Stand-in for media3 DefaultBandwidthMeter.Builder (library androidx.media3 exoplayer upstream, renamed).
package app.meter;

import android.content.Context;

import app.cache.CacheFactory;

/**
 * Builds the bandwidth meter.
 */
public final class CacheFactoryBuilder {
    public final Context context;

    public CacheFactoryBuilder(Context context) {
        this.context = context;
    }

    public CacheFactory build() {
        return new CacheFactory();
    }
}
