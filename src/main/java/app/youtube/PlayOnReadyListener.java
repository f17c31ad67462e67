/*
 * A one-shot player listener. When the player reports ready, it hands the player, a play flag, the
 * stored video id and a start value of 0.0f to Q2.a_2.F, then removes itself from the player's
 * listener list so later ready events never reach it.
 */
package app.youtube;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class PlayOnReadyListener extends AbstractYouTubePlayerListener {
    public final boolean autoPlay;
    public final YouTubePlayerView playerView;
    public final String videoId;

    public PlayOnReadyListener(String videoId, YouTubePlayerView playerView, boolean autoPlay) {
        this.videoId = videoId;
        this.playerView = playerView;
        this.autoPlay = autoPlay;
    }

    /**
     * The play flag is true only when both getCanPlay$core_release() on the view's l and autoPlay
     * are true. For example, autoPlay true with getCanPlay false passes false. The removal after
     * the call assumes the player is a YouTubePlayerImpl, or the cast throws ClassCastException.
     */
    @Override
    public final void onReady(YouTubePlayer youTubePlayer) {
        // A null video id skips the call, but the listener is still removed afterwards.
        if (videoId != null) {
            Q2.a_2.F(youTubePlayer, this.playerView.l.getCanPlay$core_release() && this.autoPlay, videoId, 0.0f);
        }
        ((YouTubePlayerImpl) youTubePlayer).listeners.remove(this);
    }
}
