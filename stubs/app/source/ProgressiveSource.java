// Stand-in for media3 ProgressiveMediaSource (library androidx.media3 exoplayer source, renamed): a plain-file or stream source.
package app.source;

import app.drm.DrmSessionManager;
import app.lifecycle.Prefs;
import app.loader.RetryPolicy;
import app.model.MediaItem;
import app.sink.StringSink;

/**
 * A progressive source for one media item, with the factories it would load through.
 */
public final class ProgressiveSource extends MediaSource {
    public final Prefs dataSourceFactory;
    public final RetryPolicy extractorFactory;
    public final DrmSessionManager drmSessionManager;
    public final StringSink loadErrorHandlingPolicy;
    public final int continueLoadingCheckIntervalBytes;

    public ProgressiveSource(MediaItem mediaItem, Prefs dataSourceFactory, RetryPolicy extractorFactory,
            DrmSessionManager drmSessionManager, StringSink loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes) {
        super(mediaItem.toPlayerItem());
        this.dataSourceFactory = dataSourceFactory;
        this.extractorFactory = extractorFactory;
        this.drmSessionManager = drmSessionManager;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.continueLoadingCheckIntervalBytes = continueLoadingCheckIntervalBytes;
    }
}
