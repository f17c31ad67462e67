/*
 * Handles the result of a successful task for FirebaseMessaging, choosing the branch by kind. Kind
 * 0 calls h(0L) on the v_2 result when the messaging check passes, that result's h.a() is
 * non-null, and its g flag is false. Any other kind passes a non-null CloudMessage's intent to
 * MessagingAnalytics.H and then calls e().
 */
package app.lifecycle;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.MessagingAnalytics;

import app.lifecycle.v_2;

/**
 * Kind 0 expects a v_2 result, and any other kind expects a CloudMessage. The cast below follows
 * kind.
 */
public final class TokenResultCallback implements OnSuccessListener {
    /**
     * Set once by the constructor; any value other than 0 takes the CloudMessage branch.
     */
    public final int kind;
    public final FirebaseMessaging messaging;

    public TokenResultCallback(FirebaseMessaging firebaseMessaging, int kind) {
        this.kind = kind;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                FirebaseMessaging firebaseMessaging = this.messaging;
                v_2 syncTask = (v_2) result;
                if (firebaseMessaging.e.k() && syncTask.h.a() != null) {
                    boolean running;
                    synchronized (syncTask) {
                        // The flag is read while holding the lock of the result object, and h(0L)
                        // is called only after that lock is released.
                        running = syncTask.g;
                    }
                    if (!running) {
                        syncTask.h(0L);
                    }
                }
                return;
            }
            default: {
                CloudMessage cloudMessage = (CloudMessage) result;
                FirebaseMessaging firebaseMessaging = this.messaging;
                // A null result is ignored, so neither the analytics call nor e() runs.
                if (cloudMessage != null) {
                    MessagingAnalytics.H(cloudMessage.intent);
                    firebaseMessaging.e();
                }
                return;
            }
        }
    }
}
