// Stand-in for Firebase Messaging's FirebaseMessaging (library com.google.firebase:firebase-messaging) with the short member names its merged internals use.
package com.google.firebase.messaging;

import android.content.Context;

/**
 * The messaging client of an app: b its context, c the RPC holder (c.n the Play services RPC),
 * e the auto-init setting (e.k() enabled), d() the stored token, i(token) whether it needs a
 * refresh, i whether a sync is scheduled, h(delay) schedules one, g() whether proxy
 * notifications are retained, e() handles proxied notification data. Without Play services there
 * is no token and nothing is proxied.
 */
public class FirebaseMessaging {
    public static androidx.fragment.app.l_2 k;

    public final Context b;
    public final Rpc c;
    public final AutoInit e;
    public boolean i;
    public long syncDelaySeconds = -1;
    private String token;

    public FirebaseMessaging(Context context) {
        this.b = context;
        this.c = new Rpc(new G2.b_2(context));
        this.e = new AutoInit(true);
    }

    /** The stored token; null until one was fetched. */
    public Object d() {
        return token;
    }

    /** Whether the token needs a refresh: when there is none. */
    public boolean i(Object storedToken) {
        return storedToken == null;
    }

    /** Schedules a token sync after the delay (seconds). */
    public synchronized void h(long delaySeconds) {
        syncDelaySeconds = delaySeconds;
        i = true;
    }

    /** Whether proxy notifications are retained: not without Play services. */
    public boolean g() {
        return false;
    }

    /** Handles proxied notification data: there is none without Play services. */
    public void e() {
        // Proxied data comes from Play services only; without it there is nothing to handle.
    }

    /** Holds the Play services RPC client (n). */
    public static final class Rpc {
        public final Object n;

        public Rpc(Object n) {
            this.n = n;
        }
    }

    /** The auto-init setting. */
    public static final class AutoInit {
        private final boolean enabled;

        public AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean k() {
            return enabled;
        }
    }
}
