// Stand-in for firebase-messaging's posted notification-intent handler (library com.google.firebase:firebase-messaging, renamed).
package l2;

import android.content.Intent;

import app.lifecycle.NoticeLifecycleCallbacks;

public final class o_2 implements Runnable {
    public final NoticeLifecycleCallbacks callbacks;
    public final Intent intent;

    public o_2(NoticeLifecycleCallbacks callbacks, int kind, Intent intent) {
        this.callbacks = callbacks;
        this.intent = intent;
    }

    @Override
    public void run() {
        callbacks.handleMessageIntent(intent);
    }
}
