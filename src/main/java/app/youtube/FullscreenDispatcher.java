/*
 * Relays fullscreen enter and exit requests from one YouTubePlayerView to every
 * FullscreenDispatcher in that view's k list. Each entry gets the same call in list order, and
 * both methods require the list to hold at least one entry.
 */
package app.youtube;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullscreenDispatcher {
    /**
     * The view whose k list is read on every dispatch. It is fixed at construction.
     */
    public final YouTubePlayerView playerView;

    public FullscreenDispatcher(YouTubePlayerView youTubePlayerView) {
        this.playerView = youTubePlayerView;
    }

    public final void dispatchEnterFullscreen(View view, Function0<Unit> callback) {
        YouTubePlayerView youTubePlayerView = this.playerView;
        // An empty list throws IllegalStateException before any entry is called, so something must
        // be registered in k first.
        if (youTubePlayerView.k.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        }
        // Each entry receives the same view and callback unchanged. The cast assumes k holds only
        // FullscreenDispatcher instances; any other element makes the loop throw
        // ClassCastException.
        for (FullscreenDispatcher listener : (ArrayList<FullscreenDispatcher>) youTubePlayerView.k) {
            listener.dispatchEnterFullscreen(view, callback);
        }
    }

    public final void dispatchExitFullscreen() {
        YouTubePlayerView youTubePlayerView = this.playerView;
        // Same precondition as dispatchEnterFullscreen: an empty k throws before any entry is
        // called.
        if (youTubePlayerView.k.isEmpty()) {
            throw new IllegalStateException("To enter fullscreen you need to first register a FullscreenListener.");
        }
        for (FullscreenDispatcher listener : (ArrayList<FullscreenDispatcher>) youTubePlayerView.k) {
            listener.dispatchExitFullscreen();
        }
    }
}
