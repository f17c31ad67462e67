// Stand-in for media3 MediaClock (library androidx.media3 exoplayer, renamed): app.counter.MediaClock under short names.
package app.counter;

import androidx.media3.common.PlaybackParameters;

/** a sets the playback parameters, b skipped silence, d the position (us), g the parameters. */
public interface G_2 {
    void a(PlaybackParameters parameters);
    boolean b();
    long d();
    PlaybackParameters g();
}
