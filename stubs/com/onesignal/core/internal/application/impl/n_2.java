// Stand-in for OneSignal ApplicationService internals (library com.onesignal core, renamed): a runs an action for the service.
package com.onesignal.core.internal.application.impl;

public final class n_2 {
    public static void a(n_2 service, Runnable action, n_2 listener) {
        action.run();
    }
}
