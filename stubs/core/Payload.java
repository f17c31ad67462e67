// Stand-in for media3 PlaybackParameters (library androidx.media3 common, renamed): base of o0.S_2.
package core;

/**
 * Playback parameters; o0.S_2 is their short-named form with the speed.
 */
public class Payload {
}
