// Stand-in for media3 Util (library androidx.media3 common, renamed): a_3 the SDK level and S the ms-to-us conversion.
package r0;

import android.os.Build;

/**
 * Static helpers: a_3 is the SDK level, S converts milliseconds to microseconds.
 */
public final class v_2 {
    public static final int a_3 = Build.VERSION.SDK_INT;

    private v_2() {
    }

    /** Milliseconds to microseconds; the unset time (Long.MIN_VALUE + 1) and end of source pass through. */
    public static long S(long timeMs) {
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000L;
    }
}
