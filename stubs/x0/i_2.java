// Stand-in for media3 MediaMetricsListener (library androidx.media3 exoplayer analytics, renamed): n pending error, x/y frame counts, v data type.
package x0;

public final class i_2 {
    public w0.k_2 n;
    public int x;
    public int y;
    public int v;
}
