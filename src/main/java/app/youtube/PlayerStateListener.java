package app.youtube;

import kotlin.jvm.internal.Intrinsics;

import checks.ValueUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;

import playerapi.YouTubePlayer;

import playerlisteners.YouTubeListenerBase;

/**
 * Listener whose behaviour is chosen by kind: 0 reacts to state changes and 1 to readiness. Other
 * events, and other kinds, go to the base class.
 */
public final class PlayerStateListener extends YouTubeListenerBase {
    public final int kind;
    public final YouTubePlayerView container;

    public PlayerStateListener(YouTubePlayerView youTubePlayerView, int i) {
        this.kind = i;
        this.container = youTubePlayerView;
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, int i) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull(youTubePlayer, "youTubePlayer");
                ValueUtils.checkValue(i, "state");
                YouTubePlayerView youTubePlayerView;
                // On state 4 the video is paused unless the view is fullscreen or background
                // playback is enabled. In those two modes it keeps playing.
                if (i == 4) {
                    youTubePlayerView = this.container;
                    if (!youTubePlayerView.isFullscreen && !youTubePlayerView.webView.backgroundPlaybackEnabled) {
                        Object[] objArr = new Object[0];
                        ((PlayerBridge) youTubePlayer).postCommand(((PlayerBridge) youTubePlayer).player, "pauseVideo", objArr);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onStateChange(youTubePlayer, i);
                return;
        }
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNull(youTubePlayer, "youTubePlayer");
                YouTubePlayerView youTubePlayerView = this.container;
                // Readiness is flagged first. The listener then removes itself from the player, so
                // this runs for the first ready event only.
                youTubePlayerView.setYouTubePlayerReady$core_release(true);
                LinkedHashSet linkedHashSet = youTubePlayerView.pendingCues;
                Iterator it = linkedHashSet.iterator();
                if (it.hasNext()) {
                    throw ValueUtils.unexpectedElement(it);
                }
                linkedHashSet.clear();
                ((PlayerBridge) youTubePlayer).listeners.remove(this);
                return;
            default:
                super.onReady(youTubePlayer);
                return;
        }
    }
}
