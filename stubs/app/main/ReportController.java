// Stand-in for Firebase Crashlytics' controller holder (library com.google.firebase:firebase-crashlytics, renamed into app.main): core.
package app.main;

public final class ReportController {
    public final Object core;

    public ReportController(Object core) {
        this.core = core;
    }
}
