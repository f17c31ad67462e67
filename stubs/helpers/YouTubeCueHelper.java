// Stand-in for android-youtube-player YouTubePlayerUtils.loadOrCueVideo (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package helpers;

import app.youtube.PlayerBridge;

public final class YouTubeCueHelper {
    /** Loads (plays) the video when loading is allowed, cues it otherwise. */
    public static void loadOrCue(playerapi.YouTubePlayer youTubePlayer, boolean canLoad, String videoId, float startSeconds) {
        PlayerBridge bridge = youTubePlayer instanceof A6.l_2 ? ((A6.l_2) youTubePlayer).bridge : (PlayerBridge) youTubePlayer;
        bridge.postCommand(bridge.webView, canLoad ? "loadVideo" : "cueVideo", videoId, startSeconds);
    }
}
