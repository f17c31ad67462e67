// Stand-in for androidx.emoji2.text.EmojiCompatInitializer.BackgroundDefaultLoader, renamed (AndroidX Emoji2): loads the emoji font for a context.
package helpers;

import android.content.Context;

/**
 * The background loader of the emoji font; it loads for this context.
 */
public class EmojiLoader {

    public final Context context;

    public EmojiLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
