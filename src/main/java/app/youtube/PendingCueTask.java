/*
 * Applies a view's pending cue data to its player once the view is ready. Playing data goes
 * through the helper's load-or-cue, paused data posts a cueVideo command, and the pending state is
 * then cleared. When the view is not ready, its onNotReady action runs instead.
 */
package app.youtube;

import helpers.YouTubeCueHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import playback.CueData;

import playerapi.YouTubePlayer;

public final class PendingCueTask {
    public final YouTubePlayerView view;

    public PendingCueTask(YouTubePlayerView youTubePlayerView) {
        this.view = youTubePlayerView;
    }

    public final void cueVideo() {
        YouTubePlayerView youTubePlayerView = this.view;
        if (youTubePlayerView.isReady) {
            YouTubePlayer player = youTubePlayerView.getWebViewYouTubePlayer$core_release().getYoutubePlayer$core_release();
            CueData cueData = youTubePlayerView.cueData;
            cueData.getClass();
            Intrinsics.checkNotNull(player, "youTubePlayer");
            String videoId = cueData.videoId;
            if (videoId != null) {
                boolean playing = cueData.playing;
                // Both branches require a pendingState of 3; with any other value nothing is sent,
                // but the state is still reset to 0 whenever a video id is set.
                if (playing && cueData.pendingState == 3) {
                    YouTubeCueHelper.loadOrCue(player, cueData.loadAllowed, videoId, cueData.seconds);
                } else if (!playing && cueData.pendingState == 3) {
                    float seconds = cueData.seconds;
                    PlayerBridge playerBridge = (PlayerBridge) player;
                    Object[] args = {videoId, seconds};
                    playerBridge.postCommand(playerBridge.webView, "cueVideo", args);
                }
                cueData.pendingState = 0;
            }
        } else {
            ((Function0) youTubePlayerView.onNotReady).invoke();
        }
    }
}
