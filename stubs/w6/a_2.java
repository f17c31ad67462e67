// Stand-in for android-youtube-player YouTubePlayer (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed): the short name of playerapi.YouTubePlayer.
package w6;

/**
 * A YouTube player as the ready listeners receive it; playerapi.YouTubePlayer extends it.
 */
public interface a_2 {
}
