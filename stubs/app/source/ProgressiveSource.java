// Stand-in for media3 ProgressiveMediaSource (library androidx.media3 exoplayer source, renamed).
package app.source;

public final class ProgressiveSource extends MediaSource {
    /**
     * Ignores every argument except mediaItem, unlike media3.
     */
    public ProgressiveSource(app.model.MediaItem mediaItem, app.lifecycle.Prefs dataSourceFactory, app.loader.RetryPolicy extractorFactory,
            app.drm.DrmSessionManager drmSessionManager, app.sink.StringSink loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaItem.toPlayerItem());
    }
}
