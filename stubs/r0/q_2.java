// Stand-in for media3 Clock (library androidx.media3 common, renamed): elapsed real time.
package r0;

import android.os.SystemClock;

/**
 * A clock giving the elapsed real time.
 */
public class q_2 {
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
