// Stand-in for firebase-messaging ProxyNotificationInitializer (library com.google.firebase:firebase-messaging) with a short member name: y needs Play services, so it sets nothing up.
package com.google.firebase.messaging;

public final class ProxyNotificationInitializer {
    public static boolean y(android.content.Context context) {
        return false;
    }
}
