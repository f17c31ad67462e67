// Stand-in for datatransport TransportScheduleCallback (library com.google.android.datatransport, renamed): a failure is logged.
package tasks;

public final class CompletionCallback {
    public CompletionCallback(int kind) {
    }

    public void onSchedule(Exception error) {
        if (error != null) {
            android.util.Log.e("EventGDTLogger", "Failed to send the event", error);
        }
    }
}
