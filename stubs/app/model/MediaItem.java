// Stand-in for media3 MediaItem (library androidx.media3 common, renamed): id and local configuration (URI, DRM).
package app.model;

public final class MediaItem {
    public final String mediaId;
    public final SourceConfig sourceConfig;

    public MediaItem(String mediaId, ClippingConfig clippingConfig, SourceConfig sourceConfig, LiveConfig liveConfig,
            MetadataHolder metadata, RequestConfig requestConfig) {
        this.mediaId = mediaId;
        this.sourceConfig = sourceConfig;
    }

    public androidx.media3.common.MediaItem toPlayerItem() {
        return new androidx.media3.common.MediaItem(mediaId, sourceConfig == null ? null : sourceConfig.uri);
    }
}
