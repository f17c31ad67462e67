// Stand-in for media3 MediaItem.LiveConfiguration.Builder (library androidx.media3 common, renamed).
package app.media;

/**
 * Live settings being built: the target live offset (unset by default).
 */
public final class ExtractorFactory {
    public long targetOffsetMs = -9223372036854775807L;
}
