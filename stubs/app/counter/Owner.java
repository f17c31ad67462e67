// Stand-in for media3 PlaybackInfo (library androidx.media3 exoplayer, renamed): the state a playback-info update refers to.
package app.counter;

/**
 * The player state that a CounterState belongs to; no member of it is read.
 */
public final class Owner {
}
