// Stand-in for android-youtube-player's exit-fullscreen lambda (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed).
package app.youtube;

import android.webkit.WebChromeClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Function0<Unit> {
    public final WebChromeClient.CustomViewCallback callback;

    public CallbackRunnable(WebChromeClient.CustomViewCallback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        callback.onCustomViewHidden();
        return Unit.INSTANCE;
    }
}
