// Stand-in for android-youtube-player YouTubePlayerImpl (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed): the app's PlayerBridge under its short names.
package A6;

import app.youtube.PlayerBridge;
import app.youtube.WebViewYouTubePlayer;

import java.util.LinkedHashSet;

/** a is the bridge's WebView, c its listener set, a(view, fn, args) posts a call through it. */
public final class l_2 implements playerapi.YouTubePlayer {
    public final PlayerBridge bridge;
    public final WebViewYouTubePlayer a;
    public final LinkedHashSet c;

    public l_2(PlayerBridge bridge) {
        this.bridge = bridge;
        this.a = bridge.webView;
        this.c = bridge.listeners;
    }

    public void a(WebViewYouTubePlayer view, String function, Object... args) {
        bridge.postCommand(view, function, args);
    }
}
