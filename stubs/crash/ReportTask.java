// Stand-in for Firebase Crashlytics' start-up continuation (library com.google.firebase:firebase-crashlytics, renamed): controller.
package crash;

public final class ReportTask {
    public final Object controller;

    public ReportTask(Object controller) {
        this.controller = controller;
    }
}
