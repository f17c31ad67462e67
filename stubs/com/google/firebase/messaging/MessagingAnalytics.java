// Stand-in for firebase-messaging MessagingAnalytics (library com.google.firebase:firebase-messaging) with a short member name: without the analytics library logToScion and H only log.
package com.google.firebase.messaging;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public final class MessagingAnalytics {
    public static void logToScion(String event, Bundle extras) {
        Log.d("FirebaseMessaging", "Logging to scion event=" + event + " scionPayload=" + extras);
    }

    public static void H(Intent intent) {
        Log.d("FirebaseMessaging", "Proxied notification: " + intent);
    }
}
