// Stand-in for androidx.core.view.ViewCompat's static state under its shrunk name (AndroidX Core): a is its per-view map.
package Q;

import java.util.WeakHashMap;

/**
 * Per-view state kept by the view helpers.
 */
public final class P_2 {

    public static final WeakHashMap a = new WeakHashMap();

    private P_2() {
    }
}
