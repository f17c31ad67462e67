// Stand-in for media3 MediaMetadata (library androidx.media3 common, renamed): EMPTY.
package app.model;

public final class MetadataHolder {
    public static final MetadataHolder EMPTY = new MetadataHolder();
}
