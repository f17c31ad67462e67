// Stand-in for OneSignal IEventNotifier (library com.onesignal core, renamed).
package com.onesignal.common.events;

public interface i_2 {
    boolean getHasSubscribers();
    void subscribe(Object handler);
    void unsubscribe(Object handler);
}
