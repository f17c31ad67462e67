// Stand-in for media3 MediaMetricsListener (library androidx.media3 exoplayer analytics, renamed): n pending error, x/y frame counts, v io error type.
package x0;

/**
 * Collects playback metrics: n the pending player error, x dropped and y played frames, v the
 * data type of the last load.
 */
public final class i_2 {
    public w0.k_2 n;
    public int x;
    public int y;
    public int v;
}
