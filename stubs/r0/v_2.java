// Stand-in for media3 Util (library androidx.media3 common, renamed): a_3 the SDK level, S milliseconds to microseconds.
package r0;

public final class v_2 {
    public static final int a_3 = android.os.Build.VERSION.SDK_INT;

    public static long S(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }
}
