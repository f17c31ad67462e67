// Stand-in for media3 MediaItem.ClippingConfiguration.Builder (library androidx.media3 common, renamed): start and end.
package app.model;

/**
 * Clipping being built: start and end in milliseconds (end Long.MIN_VALUE = to the end).
 */
public final class ClipBuilder {
    public long startPositionMs;
    public long endPositionMs = Long.MIN_VALUE;
}
