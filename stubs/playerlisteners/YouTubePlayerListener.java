// Stand-in for android-youtube-player YouTubePlayerListener (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package playerlisteners;

import playerapi.YouTubePlayer;

/**
 * States from 1: unknown, unstarted, ended, playing, paused, buffering, cued. Errors from 1:
 * unknown, invalid parameter, HTML5 player, not found, not embeddable.
 */
public interface YouTubePlayerListener {
    void onReady(YouTubePlayer youTubePlayer);
    void onStateChange(YouTubePlayer youTubePlayer, int state);
    void onCurrentSecond(YouTubePlayer youTubePlayer, float second);
    void onVideoDuration(YouTubePlayer youTubePlayer, float duration);
    void onVideoId(YouTubePlayer youTubePlayer, String videoId);
    void onError(YouTubePlayer youTubePlayer, int error);
}
