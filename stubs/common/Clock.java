// Stand-in for datatransport UptimeClock (library com.google.android.datatransport, renamed).
package common;

import android.os.SystemClock;

/**
 * A clock of the elapsed real time.
 */
public final class Clock {
    public final int kind;

    public Clock(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
