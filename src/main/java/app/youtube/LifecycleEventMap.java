/*
 * Builds, once at class load, a table indexed by Lifecycle.Event ordinal that gives each of seven
 * events a case number from 1 to 7 for switches elsewhere; any ordinal not assigned stays 0.
 */
package app.youtube;

import androidx.lifecycle.Lifecycle;

/**
 * Maps lifecycle events to the case numbers used in switch statements.
 */
public abstract class LifecycleEventMap {
    public static final int[] CASE_BY_EVENT;

    static {
        // The table is sized from values(), so every ordinal fits. Each store is wrapped in a
        // NoSuchFieldError catch, so a missing constant leaves its slot at 0 instead of failing
        // class initialization.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_CREATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        CASE_BY_EVENT = mapping;
    }
}
