// Stand-in for firebase-messaging's listener that stores proxy_retention once the request succeeded (library com.google.firebase:firebase-messaging).
package com.google.firebase.messaging;

import android.content.Context;

public final class ProxyRetentionListener implements com.google.android.gms.tasks.OnSuccessListener {
    public final Context context;
    public final boolean enabled;

    public ProxyRetentionListener(Context context, boolean enabled, int kind) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(Object result) {
        ProxyNotificationPreferences.x(context).edit().putBoolean("proxy_retention", enabled).apply();
    }
}
