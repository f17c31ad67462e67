// Stand-in for static helpers merged by R8 (android-youtube-player YouTubePlayerUtils.loadOrCueVideo; Play services Tasks.forException), renamed.
package Q2;

public final class a_2 {
    public static void F(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, boolean canLoad, String videoId, float startSeconds) {
        helpers.YouTubeCueHelper.loadOrCue((playerapi.YouTubePlayer) youTubePlayer, canLoad, videoId, startSeconds);
    }

    public static a3.q_2 r(Exception exception) {
        a3.q_2 task = new a3.q_2();
        task.setException(exception);
        return task;
    }
}
