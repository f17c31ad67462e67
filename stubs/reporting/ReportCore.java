// Stand-in for Firebase CrashlyticsController (library com.google.firebase:firebase-crashlytics, renamed).
package reporting;

import java.util.concurrent.ExecutorService;

import tasks.TaskSource;

/**
 * Crashlytics core: sender sends the cached reports, unsentReports completes when they are
 * handled; checkReady checks it was set up.
 */
public final class ReportCore {
    public final Sender sender = new Sender();
    public final Completion unsentReports = new Completion();

    public static void checkReady(ReportCore core) {
        if (core == null) {
            throw new IllegalStateException("Crashlytics is not set up");
        }
    }

    /** Sends the cached crash reports. */
    public static final class Sender {
        public int sends;

        public void sendReports(ExecutorService executor, Object dataTransportState) {
            sends++;
        }
    }

    /** Completes the task of the unsent reports. */
    public static final class Completion extends TaskSource {
        public boolean complete(Object result) {
            return trySetResult(result);
        }
    }
}
