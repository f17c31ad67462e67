// Stand-in for media3 MediaItem.LiveConfiguration (library androidx.media3 common, renamed): live offset target.
package app.model;

import app.media.ExtractorFactory;

/**
 * Live settings of an item.
 */
public final class LiveConfig {
    public final long targetOffsetMs;

    public LiveConfig(ExtractorFactory builder) {
        this.targetOffsetMs = builder.targetOffsetMs;
    }
}
