// Stand-in for firebase-messaging MessagingAnalytics (library com.google.firebase:firebase-messaging, renamed): without the analytics library I and H only log.
package V7;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class d_2 {
    public static void I(String event, Bundle extras) {
        Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload=" + extras);
    }

    public static void H(Intent intent) {
        Log.d("FirebaseMessaging", "Proxied notification: " + intent);
    }
}
