// Stand-in for firebase-messaging's posted notification-intent handler (library com.google.firebase:firebase-messaging): runs NoticeLifecycleCallbacks.handleMessageIntent.
package app.lifecycle;

import android.content.Intent;

public final class MessageIntentRunnable implements Runnable {
    public final NoticeLifecycleCallbacks callbacks;
    public final Intent intent;

    public MessageIntentRunnable(NoticeLifecycleCallbacks callbacks, int kind, Intent intent) {
        this.callbacks = callbacks;
        this.intent = intent;
    }

    @Override
    public void run() {
        callbacks.handleMessageIntent(intent);
    }
}
