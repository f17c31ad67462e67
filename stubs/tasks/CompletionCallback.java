// Stand-in for datatransport TransportScheduleCallback (library com.google.android.datatransport, renamed).
package tasks;

import android.util.Log;

/**
 * Told whether an event was scheduled; a failure is logged.
 */
public final class CompletionCallback {
    public final int kind;

    public CompletionCallback(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
        if (error != null) {
            Log.e("EventGDTLogger", "Failed to send the event", error);
        }
    }
}
