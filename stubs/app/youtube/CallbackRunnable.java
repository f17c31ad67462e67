// Stand-in for android-youtube-player's exit-fullscreen lambda (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package app.youtube;

import android.webkit.WebChromeClient;

/**
 * Leaves the WebView's fullscreen view: tells the custom-view callback it was hidden.
 */
public final class CallbackRunnable implements A6.h_2 {
    public final WebChromeClient.CustomViewCallback callback;
    public final int kind;

    public CallbackRunnable(WebChromeClient.CustomViewCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void invoke() {
        callback.onCustomViewHidden();
    }
}
