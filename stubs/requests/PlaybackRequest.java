// Stand-in for media3 ProgressiveMediaSource (library androidx.media3 exoplayer source, renamed): the splash video source.
package requests;

import app.source.MediaSource;

import drm.DrmSession;

import factories.SourceFactory;

import playback.MediaItemBuilder;

import policies.LoadPolicy;

import sources.MediaDataFactory;

/**
 * A progressive source for one item, with the factories it would load through.
 */
public final class PlaybackRequest extends MediaSource {
    public final MediaDataFactory dataSourceFactory;
    public final SourceFactory extractorFactory;
    public final DrmSession drmSessionManager;
    public final LoadPolicy loadErrorHandlingPolicy;
    public final int continueLoadingCheckIntervalBytes;

    public PlaybackRequest(MediaItemBuilder mediaItem, MediaDataFactory dataSourceFactory, SourceFactory extractorFactory,
            DrmSession drmSessionManager, LoadPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        super(new o0.H_2("", mediaItem.localSettings == null ? null : mediaItem.localSettings.uri));
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }
}
