// Stand-in for Firebase CrashlyticsController (library com.google.firebase:firebase-crashlytics, renamed): sender and the unsent-reports task.
package reporting;

public final class ReportCore {
    public final Sender sender = new Sender();
    public final Completion unsentReports = new Completion();

    public static void checkReady(ReportCore core) {
        util.Preconditions.checkState(core != null);
    }

    public static final class Sender {
        public int sends;

        public void sendReports(java.util.concurrent.ExecutorService executor, Object dataTransportState) {
            // Only counts calls here; the library sends unsent reports through the executor.
            sends++;
        }
    }

    public static final class Completion extends tasks.TaskSource {
        public boolean complete(Object result) {
            return trySetResult(result);
        }
    }
}
