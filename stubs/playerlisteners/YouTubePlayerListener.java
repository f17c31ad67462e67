// Stand-in for android-youtube-player YouTubePlayerListener (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package playerlisteners;

import playerapi.YouTubePlayer;

/**
 * Events of a YouTube player. States are the library's, counted from 1: 1 unknown, 2 unstarted,
 * 3 ended, 4 playing, 5 paused, 6 buffering, 7 video cued. Errors, from 1: 1 unknown,
 * 2 invalid parameter, 3 HTML5 player, 4 video not found, 5 not playable embedded.
 */
public interface YouTubePlayerListener {
    void onReady(YouTubePlayer youTubePlayer);

    void onStateChange(YouTubePlayer youTubePlayer, int state);

    void onCurrentSecond(YouTubePlayer youTubePlayer, float second);

    void onVideoDuration(YouTubePlayer youTubePlayer, float duration);

    void onVideoId(YouTubePlayer youTubePlayer, String videoId);

    void onError(YouTubePlayer youTubePlayer, int error);
}
