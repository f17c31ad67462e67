// Stand-in for media3 MediaClock (library androidx.media3 exoplayer, renamed): the short-named form of app.counter.Handler2.
package app.counter;

/**
 * A media clock: a sets the playback parameters, b tells whether silence was skipped, d gives
 * the position in microseconds and g the playback parameters.
 */
public interface G_2 {
    void a(o0.S_2 parameters);

    boolean b();

    long d();

    o0.S_2 g();
}
