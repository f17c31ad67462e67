// Stand-in for media3 MediaItem.ClippingProperties (library androidx.media3 common, renamed): start and end.
package app.model;

/**
 * Clipping of an item.
 */
public final class ClippingConfig {
    public final long startPositionMs;
    public final long endPositionMs;

    public ClippingConfig(ClipBuilder builder) {
        this.startPositionMs = builder.startPositionMs;
        this.endPositionMs = builder.endPositionMs;
    }
}
