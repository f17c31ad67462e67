// Stand-in for Firebase Crashlytics' controller holder (library com.google.firebase:firebase-crashlytics, renamed into app.main).
package app.main;

/**
 * Holds the Crashlytics core (core).
 */
public final class ReportController {
    public final Object core;

    public ReportController(Object core) {
        this.core = core;
    }
}
