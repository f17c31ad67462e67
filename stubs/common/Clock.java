// Stand-in for datatransport UptimeClock (library com.google.android.datatransport, renamed).
package common;

public final class Clock {
    public Clock(int kind) {
    }

    public long getTime() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
