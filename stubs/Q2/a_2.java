// Stand-in for static helpers merged by R8 (android-youtube-player YouTubePlayerUtils.loadOrCueVideo; Play services Tasks.forException), renamed.
package Q2;

public final class a_2 {
    public static void F(com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer youTubePlayer, boolean canLoad, String videoId, float startSeconds) {
        helpers.YouTubeCueHelper.loadOrCue((playerapi.YouTubePlayer) youTubePlayer, canLoad, videoId, startSeconds);
    }

    public static com.google.android.gms.tasks.Task r(Exception exception) {
        com.google.android.gms.tasks.Task task = new com.google.android.gms.tasks.Task();
        task.setException(exception);
        return task;
    }
}
