// Stand-in for media3 ProgressiveMediaSource (library androidx.media3 exoplayer source, renamed): the splash video source.
package requests;

import androidx.media3.common.MediaItem;

public final class PlaybackRequest extends app.source.MediaSource {
    public PlaybackRequest(playback.MediaItemBuilder mediaItem, sources.MediaDataFactory dataSourceFactory,
            factories.SourceFactory extractorFactory, drm.DrmSession drmSessionManager, policies.LoadPolicy loadErrorHandlingPolicy,
            int continueLoadingCheckIntervalBytes) {
        super(new MediaItem("", mediaItem.localSettings.uri));
    }
}
