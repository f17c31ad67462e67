// Stand-in for android-youtube-player PlaybackResumer (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed): what to re-cue after a network loss.
package playback;

import playerapi.YouTubePlayer;

/** The video, whether it plays, its second, whether loading is allowed; pendingState 3 after an HTML5 error. */
public final class CueData extends playerlisteners.YouTubeListenerBase {
    public String videoId;
    public boolean playing;
    public int pendingState;
    public boolean loadAllowed = true;
    public float seconds;

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, int state) {
        if (state == 4 || state == 3 || state == 5) {
            playing = state == 4;
        }
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, int error) {
        if (error == 3) {
            pendingState = error;
        }
    }

    @Override
    public void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
        seconds = second;
    }

    @Override
    public void onVideoId(YouTubePlayer youTubePlayer, String videoId) {
        this.videoId = videoId;
    }
}
