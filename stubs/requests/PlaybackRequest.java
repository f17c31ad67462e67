// Stand-in for media3 ProgressiveMediaSource (library androidx.media3 exoplayer source, renamed): the splash video source.
package requests;

public final class PlaybackRequest extends app.source.MediaSource {
    public PlaybackRequest(playback.MediaItemBuilder mediaItem, sources.MediaDataFactory dataSourceFactory,
            factories.SourceFactory extractorFactory, drm.DrmSession drmSessionManager, policies.LoadPolicy loadErrorHandlingPolicy,
            int continueLoadingCheckIntervalBytes) {
        super(new o0.H_2("", mediaItem.localSettings.uri));
    }
}
