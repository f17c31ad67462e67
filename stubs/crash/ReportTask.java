// Stand-in for Firebase Crashlytics' start-up continuation (library com.google.firebase:firebase-crashlytics, renamed).
package crash;

/**
 * The continuation that sends cached reports; controller is its Crashlytics controller.
 */
public final class ReportTask {
    public final Object controller;

    public ReportTask(Object controller) {
        this.controller = controller;
    }
}
