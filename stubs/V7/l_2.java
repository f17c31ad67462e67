// Stand-in for firebase-messaging ProxyNotificationInitializer (library com.google.firebase:firebase-messaging, renamed).
package V7;

import android.content.Context;

/**
 * Sets up proxy notifications: y reports whether that is possible (it needs Play services).
 */
public final class l_2 {
    private l_2() {
    }

    public static boolean y(Context context) {
        return false;
    }
}
