/*
 * Implements the player interface over a WebView. Listeners are kept in an insertion-ordered set,
 * and postCommand turns its arguments into JavaScript literals and posts a kind-0 BackgroundTask
 * to the main looper, which calls the named function in the page.
 */
package app.youtube;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import playerapi.YouTubePlayer;

public final class PlayerBridge implements YouTubePlayer {
    public final Handler handler;
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final WebViewYouTubePlayer webView;

    public PlayerBridge(WebViewYouTubePlayer webView) {
        this.webView = webView;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Strings are quoted with backslashes and single quotes escaped, so it's becomes 'it\'s'.
     * Other arguments use toString, so a float 12.5 becomes 12.5, and a null argument throws.
     */
    public final void postCommand(WebViewYouTubePlayer webView, String function, Object... args) {
        ArrayList literals = new ArrayList(args.length);
        for (Object arg : args) {
            if (arg instanceof String) {
                // Escaped so the value stays a single JavaScript string literal.
                arg = "'" + ((String) arg).replace("\\", "\\\\").replace("'", "\\'") + "'";
            } else {
                arg = arg.toString();
            }
            literals.add(arg);
        }
        this.handler.post(new BackgroundTask(webView, function, literals, 0));
    }
}
