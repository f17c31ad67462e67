// Stand-in for Firebase Messaging's FirebaseMessaging (library com.google.firebase:firebase-messaging) with the short member names its merged internals use.
package com.google.firebase.messaging;

import android.content.Context;

/**
 * b the context, c.n the Play services RPC, e.k() auto-init, d() the stored token, i(token)
 * whether it needs a refresh, i whether a sync is scheduled, h(delay) schedules one, g() whether
 * proxy notifications are retained, e() handles proxied data. Without Play services there is no
 * token and nothing is proxied.
 */
public class FirebaseMessaging {
    public static androidx.fragment.app.l_2 k;

    public final Context b;
    public final Rpc c;
    public final AutoInit e = new AutoInit();
    public boolean i;
    private String token;

    public FirebaseMessaging(Context context) {
        b = context;
        c = new Rpc(new com.google.android.gms.cloudmessaging.Rpc(context));
    }

    public Object d() {
        return token;
    }

    public boolean i(Object storedToken) {
        return storedToken == null;
    }

    public synchronized void h(long delaySeconds) {
        i = true;
    }

    public boolean g() {
        return false;
    }

    public void e() {
        // Proxied data comes from Play services only; without it there is nothing to handle.
    }

    public static final class Rpc {
        public final Object n;

        public Rpc(Object n) {
            this.n = n;
        }
    }

    public static final class AutoInit {
        public boolean k() {
            return true;
        }
    }
}
