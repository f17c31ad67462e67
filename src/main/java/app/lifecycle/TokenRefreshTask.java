/*
 * Runs one of two jobs against a FirebaseMessaging instance, chosen by kind. Kind 0 calls h(0L)
 * only after two checks on the instance pass and its i flag is false. Any other kind passes the
 * context to ProxyNotificationInitializer.y. On API 29 and above it then sends the current g()
 * value as "proxy_retention" over IPC when the stored preference is missing or differs, and
 * finally calls e() when g() is true.
 */
package app.lifecycle;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.cloudmessaging.MessengerIpcClient;
import com.google.android.gms.cloudmessaging.OneWayRequest;
import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.ProxyNotificationInitializer;
import com.google.firebase.messaging.ProxyNotificationPreferences;
import com.google.firebase.messaging.ProxyRetentionListener;

import java.io.IOException;

public final class TokenRefreshTask implements Runnable {
    /**
     * 0 selects startSyncIfNeeded; every other value selects the proxy-retention job.
     */
    public final int kind;
    public final FirebaseMessaging messaging;

    public TokenRefreshTask(FirebaseMessaging firebaseMessaging, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
    }

    private void startSyncIfNeeded() {
        FirebaseMessaging firebaseMessaging = this.messaging;
        if (firebaseMessaging.e.k() && firebaseMessaging.i(firebaseMessaging.d())) {
            synchronized (firebaseMessaging) {
                // The i flag is read under the instance's lock, so concurrent runs cannot both see
                // it false at the same moment.
                if (!firebaseMessaging.i) {
                    firebaseMessaging.h(0L);
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.startSyncIfNeeded();
                return;
            default: {
                FirebaseMessaging firebaseMessaging = this.messaging;
                Context context = firebaseMessaging.b;
                ProxyNotificationInitializer.y(context);
                // The value is read once, so the comparison, the request and the success listener
                // all use the same setting.
                boolean enabled = firebaseMessaging.g();
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = ProxyNotificationPreferences.x(context);
                    // Only update the stored proxy retention setting when it changed
                    if (!preferences.contains("proxy_retention")
                            || preferences.getBoolean("proxy_retention", false) != enabled) {
                        Rpc serviceClient = (Rpc) firebaseMessaging.c.n;
                        Task task;
                        // Below this service version the request is not sent, and the task is
                        // built by Q2.a_2.r from an IOException with the message
                        // "SERVICE_NOT_AVAILABLE".
                        if (serviceClient.c.f() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", enabled);
                            MessengerIpcClient ipcClient = MessengerIpcClient.b(serviceClient.b);
                            int requestId;
                            synchronized (ipcClient) {
                                // The id is taken and incremented under the client's lock, so each
                                // request from this client gets a distinct id.
                                requestId = ipcClient.a++;
                            }
                            task = ipcClient.c(new OneWayRequest(requestId, 4, bundle, 0));
                        } else {
                            task = Q2.a_2.r(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        // The first argument is the executor that runs the success listener, and
                        // the listener receives the same context and sent value.
                        task.addOnSuccessListener(new L1.b_2(0), new ProxyRetentionListener(context, enabled, 3));
                    }
                }
                // g() is called again here instead of reusing enabled.
                if (firebaseMessaging.g()) {
                    firebaseMessaging.e();
                }
                return;
            }
        }
    }
}
