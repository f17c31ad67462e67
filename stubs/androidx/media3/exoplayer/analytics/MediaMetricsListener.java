// Stand-in for media3 MediaMetricsListener (library androidx.media3 exoplayer analytics): n pending error, x/y frame counts, v data type.
package androidx.media3.exoplayer.analytics;

import androidx.media3.exoplayer.ExoPlaybackException;

public final class MediaMetricsListener {
    public ExoPlaybackException n;
    public int x;
    public int y;
    public int v;
}
