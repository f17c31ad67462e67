// Stand-in for the emoji font load callback of androidx.emoji2.text.EmojiCompatInitializer, under its shrunk name (AndroidX Emoji2): reports to the app and ends the loading executor.
package androidx.emoji2.text;

import java.util.concurrent.ThreadPoolExecutor;

import app.main.AppDialogs;

/**
 * Told the result of an emoji font load; either way the loading executor is shut down.
 */
public class i_2 {

    public final AppDialogs callback;
    public final ThreadPoolExecutor executor;

    public i_2(AppDialogs callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    /** The font loaded. */
    public void onLoaded(Object font) {
        executor.shutdown();
    }

    /** The font did not load. */
    public void onFailed(Throwable throwable) {
        try {
            callback.onFailed(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
