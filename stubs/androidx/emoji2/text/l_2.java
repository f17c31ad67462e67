// Stand-in for androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader under its shrunk name (AndroidX Emoji2): fetches the emoji font from a font provider; d is its lock, f its executor.
package androidx.emoji2.text;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

/**
 * Fetches the emoji font from the font provider given, on executor f.
 */
public class l_2 implements g {

    /** Lock of the executor field. */
    public final Object d = new Object();
    /** Where the font is fetched; a new thread when null. */
    public Executor f;

    final Context context;
    final String authority;
    final String providerPackage;

    public l_2(Context context, String authority, String providerPackage) {
        this.context = context;
        this.authority = authority;
        this.providerPackage = providerPackage;
    }

    @Override
    public void a(final i_2 callback) {
        Runnable load = new Runnable() {
            @Override
            public void run() {
                try {
                    FontRequest request = new FontRequest(authority, providerPackage, "emojicompat-emoji-font");
                    FontsContract.FontFamilyResult result = FontsContract.fetchFonts(context, null, request);
                    if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK || result.getFonts().length == 0) {
                        throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
                    }
                    Typeface typeface = FontsContract.buildTypeface(context, null, result.getFonts());
                    if (typeface == null) {
                        throw new RuntimeException("Failed to load the emoji font");
                    }
                    callback.onLoaded(typeface);
                } catch (Throwable t) {
                    callback.onFailed(t);
                }
            }
        };
        Executor executor;
        synchronized (d) {
            executor = f;
        }
        if (executor != null) {
            executor.execute(load);
        } else {
            new Thread(load, "EmojiCompatInitializer").start();
        }
    }
}
