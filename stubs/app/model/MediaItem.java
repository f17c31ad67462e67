// Stand-in for media3 MediaItem (library androidx.media3 common, renamed): id, clipping, source, live and metadata settings.
package app.model;

/**
 * One item to play as the EPG screen builds it; sourceConfig holds its URI.
 */
public final class MediaItem {
    public final String mediaId;
    public final ClippingConfig clippingConfig;
    public final SourceConfig sourceConfig;
    public final LiveConfig liveConfig;
    public final MetadataHolder metadata;
    public final RequestConfig requestConfig;

    public MediaItem(String mediaId, ClippingConfig clippingConfig, SourceConfig sourceConfig, LiveConfig liveConfig,
            MetadataHolder metadata, RequestConfig requestConfig) {
        this.mediaId = mediaId;
        this.clippingConfig = clippingConfig;
        this.sourceConfig = sourceConfig;
        this.liveConfig = liveConfig;
        this.metadata = metadata;
        this.requestConfig = requestConfig;
    }

    /** The item as the player holds it: id and URI. */
    public o0.H_2 toPlayerItem() {
        return new o0.H_2(mediaId, sourceConfig == null ? null : sourceConfig.uri);
    }
}
