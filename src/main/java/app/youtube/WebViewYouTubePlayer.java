/*
 * A WebView that owns one PlayerBridge, hands it out as the player, and reports fullscreen changes
 * through the given dispatcher. destroy() empties the bridge's listeners and drops its queued
 * posts before the WebView itself is destroyed. The background playback flag decides whether hide
 * events reach the WebView.
 */
package app.youtube;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import collections.CollectionUtils;

import java.util.Collection;

import playerapi.YouTubePlayer;

import playerlisteners.YouTubePlayerListener;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewYouTubePlayer extends WebView {
    public final PlayerBridge bridge;
    public boolean backgroundPlaybackEnabled;
    public final FullscreenDispatcher listener;
    public CallbackAction initAction;

    public WebViewYouTubePlayer(Context context, FullscreenDispatcher fullscreenDispatcher) {
        super(context, null, 0);
        Intrinsics.checkNotNull(context, "context");
        this.listener = fullscreenDispatcher;
        this.bridge = new PlayerBridge(this);
    }

    @Override
    public final void destroy() {
        PlayerBridge playerBridge = this.bridge;
        playerBridge.listeners.clear();
        // Removing the queued callbacks first means no posted JavaScript call runs against the
        // destroyed WebView.
        playerBridge.handler.removeCallbacksAndMessages(null);
        super.destroy();
    }

    public YouTubePlayer getInstance() {
        return this.bridge;
    }

    public Collection<YouTubePlayerListener> getListeners() {
        return CollectionUtils.snapshot(this.bridge.listeners);
    }

    public final YouTubePlayer getYoutubePlayer$core_release() {
        return this.bridge;
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        // With background playback on, GONE and INVISIBLE are swallowed and the WebView is
        // not told it was hidden. Every other change, and every change with the flag off, goes to
        // super.
        if (!this.backgroundPlaybackEnabled || (visibility != View.GONE && visibility != View.INVISIBLE)) {
            super.onWindowVisibilityChanged(visibility);
        }
    }

    /**
     * Also read by the state listener, which skips its pause while this flag is true.
     */
    public final void setBackgroundPlaybackEnabled$core_release(boolean enabled) {
        this.backgroundPlaybackEnabled = enabled;
    }
}
