// Stand-in for android-youtube-player YouTubePlayerUtils.loadOrCueVideo (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package helpers;

import app.youtube.PlayerBridge;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl;

public final class YouTubeCueHelper {
    /** Loads (plays) the video when loading is allowed, cues it otherwise. */
    public static void loadOrCue(playerapi.YouTubePlayer youTubePlayer, boolean canLoad, String videoId, float startSeconds) {
        PlayerBridge bridge = youTubePlayer instanceof YouTubePlayerImpl ? ((YouTubePlayerImpl) youTubePlayer).bridge : (PlayerBridge) youTubePlayer;
        bridge.postCommand(bridge.webView, canLoad ? "loadVideo" : "cueVideo", videoId, startSeconds);
    }
}
