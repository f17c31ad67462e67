// Stand-in for OneSignal NullLocationController (library com.onesignal location, renamed): never starts, knows no location.
package com.onesignal.location.internal.controller.impl;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.Continuation;

/**
 * Never starts and has no last location, though handlers still subscribe and count as subscribers.
 */
public class A_2 implements app.location.LocationController {
    private final CopyOnWriteArrayList<Object> subscribers = new CopyOnWriteArrayList<>();

    @Override
    public boolean getHasSubscribers() {
        return !subscribers.isEmpty();
    }

    @Override
    public android.location.Location getLastLocation() {
        return null;
    }

    @Override
    public Object start(Continuation continuation) {
        return Boolean.FALSE;
    }

    @Override
    public Object stop(Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void subscribe(Object handler) {
        subscribers.add(handler);
    }

    @Override
    public void unsubscribe(Object handler) {
        subscribers.remove(handler);
    }
}
