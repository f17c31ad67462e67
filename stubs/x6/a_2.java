// Stand-in for android-youtube-player AbstractYouTubePlayerListener (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed): d = onReady, given the A6.l_2 view of the player.
package x6;

import app.youtube.PlayerBridge;

public abstract class a_2 extends playerlisteners.YouTubeListenerBase {
    public void d(w6.a_2 youTubePlayer) {
    }

    @Override
    public void onReady(playerapi.YouTubePlayer youTubePlayer) {
        d(youTubePlayer instanceof PlayerBridge ? new A6.l_2((PlayerBridge) youTubePlayer) : youTubePlayer);
    }
}
