// Stand-in for media3 Util (library androidx.media3 common): SDK_INT the SDK level, msToUs milliseconds to microseconds.
package androidx.media3.common.util;

public final class Util {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    public static long msToUs(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }
}
