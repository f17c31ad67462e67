// Stand-in for android-youtube-player's exit-fullscreen lambda (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package app.youtube;

import android.webkit.WebChromeClient;

public final class CallbackRunnable implements A6.h_2 {
    public final WebChromeClient.CustomViewCallback callback;

    public CallbackRunnable(WebChromeClient.CustomViewCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void invoke() {
        callback.onCustomViewHidden();
    }
}
