package app.youtube;

import A6.l_2;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Loads videoId once and then detaches itself, so later callbacks do not load the video again.
 */
public final class PlayOnReadyListener extends x6.a_2 {
    public final boolean autoPlay;
    public final YouTubePlayerView playerView;
    public final String videoId;

    public PlayOnReadyListener(String videoId, YouTubePlayerView playerView, boolean autoPlay) {
        this.videoId = videoId;
        this.playerView = playerView;
        this.autoPlay = autoPlay;
    }

    /**
     * It unregisters even when videoId is null, so the listener never fires twice.
     */
    @Override
    public final void d(w6.a_2 youTubePlayer) {
        if (videoId != null) {
            // Autoplay needs both the view's canPlay flag and the autoPlay request to be true.
            Q2.a_2.F(youTubePlayer, this.playerView.l.getCanPlay$core_release() && this.autoPlay, videoId, 0.0f);
        }
        ((l_2) youTubePlayer).c.remove(this);
    }
}
