/*
 * A player listener whose kind selects its behaviour. Kind 0 pauses the player when the state
 * equals 4, unless the view is fullscreen or background playback is on. Kind 1 marks the view
 * ready on a ready event and then unregisters itself. Other kinds defer to the base listener for
 * these callbacks.
 */
package app.youtube;

import kotlin.jvm.internal.Intrinsics;

import checks.ValueUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;

import playerapi.YouTubePlayer;

import playerlisteners.YouTubeListenerBase;

public final class PlayerStateListener extends YouTubeListenerBase {
    public final int kind;
    public final YouTubePlayerView container;

    public PlayerStateListener(YouTubePlayerView youTubePlayerView, int kind) {
        this.kind = kind;
        this.container = youTubePlayerView;
    }

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, int state) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull(youTubePlayer, "youTubePlayer");
                ValueUtils.checkValue(state, "state");
                YouTubePlayerView youTubePlayerView;
                if (state == 4) {
                    youTubePlayerView = this.container;
                    // Pausing is skipped in fullscreen or with background playback enabled,
                    // leaving playback running in those cases.
                    if (!youTubePlayerView.isFullscreen && !youTubePlayerView.webView.backgroundPlaybackEnabled) {
                        Object[] args = new Object[0];
                        ((PlayerBridge) youTubePlayer).postCommand(((PlayerBridge) youTubePlayer).webView, "pauseVideo", args);
                        return;
                    }
                    return;
                }
                return;
            default:
                super.onStateChange(youTubePlayer, state);
                return;
        }
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        switch (this.kind) {
            case 1:
                Intrinsics.checkNotNull(youTubePlayer, "youTubePlayer");
                YouTubePlayerView youTubePlayerView = this.container;
                youTubePlayerView.setYouTubePlayerReady$core_release(true);
                LinkedHashSet pendingCues = youTubePlayerView.pendingCues;
                Iterator it = pendingCues.iterator();
                // Any entry left in pendingCues throws, so only an empty set gets past. The set is
                // then cleared, and this listener is removed from the bridge so later ready events
                // no longer reach it.
                if (it.hasNext()) {
                    throw ValueUtils.unexpectedElement(it);
                }
                pendingCues.clear();
                ((PlayerBridge) youTubePlayer).listeners.remove(this);
                return;
            default:
                super.onReady(youTubePlayer);
                return;
        }
    }
}
