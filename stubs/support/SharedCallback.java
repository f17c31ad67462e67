// Stand-in for datatransport WallTimeClock (library com.google.android.datatransport, renamed).
package support;

public final class SharedCallback {
    public SharedCallback(int kind) {
    }

    public long getTime() {
        return System.currentTimeMillis();
    }
}
