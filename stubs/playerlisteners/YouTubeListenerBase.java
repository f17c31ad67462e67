// Stand-in for android-youtube-player AbstractYouTubePlayerListener (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package playerlisteners;

import playerapi.YouTubePlayer;

public abstract class YouTubeListenerBase implements YouTubePlayerListener {
    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
    }

    /**
     * The library passes a PlayerState enum here, not an int.
     */
    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, int state) {
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
    }

    @Override
    public void onVideoDuration(YouTubePlayer youTubePlayer, float duration) {
    }

    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, int error) {
    }
}
