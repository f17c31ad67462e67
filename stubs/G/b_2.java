// Stand-in for androidx.core.content.ContextCompat under its shrunk name (AndroidX Core): a(context, id) is getColor.
package G;

import android.content.Context;

/**
 * Resource helpers.
 */
public final class b_2 {

    private b_2() {
    }

    /** The colour of the resource id, in the context's theme. */
    public static int a(Context context, int colorResId) {
        return context.getColor(colorResId);
    }
}
