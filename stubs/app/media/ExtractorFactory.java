// Stand-in for media3 MediaItem.LiveConfiguration.Builder (library androidx.media3 common, renamed); nothing is set.
package app.media;

public final class ExtractorFactory {
}
