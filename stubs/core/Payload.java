// Stand-in for media3 PlaybackParameters (library androidx.media3 common, renamed): base of o0.S_2.
package core;

public class Payload {
}
