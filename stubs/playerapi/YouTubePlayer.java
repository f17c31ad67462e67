// Stand-in for android-youtube-player YouTubePlayer (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package playerapi;

/**
 * A YouTube player. Its commands go to the player page as JavaScript through
 * app.youtube.PlayerBridge.postCommand (loadVideo, cueVideo, playVideo, pauseVideo, seekTo,
 * mute, unMute, setVolume).
 */
public interface YouTubePlayer extends w6.a_2 {
}
