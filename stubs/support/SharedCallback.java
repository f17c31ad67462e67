// Stand-in for datatransport WallTimeClock (library com.google.android.datatransport, renamed).
package support;

/**
 * A clock of the wall time.
 */
public final class SharedCallback {
    public final int kind;

    public SharedCallback(int kind) {
        this.kind = kind;
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}
