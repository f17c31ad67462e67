// Stand-in for android-youtube-player YouTubePlayer (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed); its commands go as JavaScript through app.youtube.PlayerBridge.postCommand.
package playerapi;

public interface YouTubePlayer extends com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer {
}
