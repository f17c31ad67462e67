/*
 * Declares a location source that exposes its last known fix, starts and stops through calls that
 * take a Continuation, and keeps track of subscribed handlers.
 */
package app.location;

import kotlin.coroutines.Continuation;

import android.location.Location;

import com.onesignal.common.events.i_2;

public interface LocationController extends i_2 {
    @Override
    boolean getHasSubscribers();

    Location getLastLocation();

    Object start(Continuation continuation);

    Object stop(Continuation continuation);

    @Override
    void subscribe(Object handler);

    @Override
    void unsubscribe(Object handler);
}
