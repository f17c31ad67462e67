// Stand-in for androidx.core.content.ContextCompat (AndroidX Core): getColor.
package androidx.core.content;

import android.content.Context;

/**
 * Resource helpers.
 */
public final class ContextCompat {

    private ContextCompat() {
    }

    /** The colour of the resource id, in the context's theme. */
    public static int getColor(Context context, int colorResId) {
        return context.getColor(colorResId);
    }
}
