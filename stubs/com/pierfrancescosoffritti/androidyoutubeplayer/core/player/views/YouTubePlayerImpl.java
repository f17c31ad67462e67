// Stand-in for android-youtube-player YouTubePlayerImpl (library com.pierfrancescosoffritti.androidyoutubeplayer core): the app's PlayerBridge under its names.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import app.youtube.PlayerBridge;
import app.youtube.WebViewYouTubePlayer;

import java.util.LinkedHashSet;

/** webView is the bridge's WebView, listeners its listener set, postCommand(view, fn, args) posts a call through it. */
public final class YouTubePlayerImpl implements playerapi.YouTubePlayer {
    public final PlayerBridge bridge;
    public final WebViewYouTubePlayer webView;
    public final LinkedHashSet listeners;

    public YouTubePlayerImpl(PlayerBridge bridge) {
        this.bridge = bridge;
        this.webView = bridge.webView;
        this.listeners = bridge.listeners;
    }

    public void postCommand(WebViewYouTubePlayer view, String function, Object... args) {
        bridge.postCommand(view, function, args);
    }
}
