// Stand-in for android-youtube-player YouTubePlayer (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed): the short name playerapi.YouTubePlayer extends.
package w6;

public interface a_2 {
}
