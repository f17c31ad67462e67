// Stand-in for firebase-messaging MessagingAnalytics (library com.google.firebase:firebase-messaging, renamed).
package V7;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Analytics of notifications: I logs an event, H handles proxied notification data. Without the
 * analytics library both only log.
 */
public final class d_2 {
    private d_2() {
    }

    public static void I(String event, Bundle extras) {
        Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload=" + extras);
    }

    public static void H(Intent intent) {
        if (intent != null) {
            Log.d("FirebaseMessaging", "Proxied notification data: " + intent.getExtras());
        }
    }
}
