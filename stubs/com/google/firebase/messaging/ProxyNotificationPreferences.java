// Stand-in for firebase-messaging ProxyNotificationPreferences (library com.google.firebase:firebase-messaging) with a short member name: x gives its preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class ProxyNotificationPreferences {
    public static SharedPreferences x(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
