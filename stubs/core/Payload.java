// Stand-in for media3 PlaybackParameters (library androidx.media3 common, renamed): base of PlaybackParameters.
package core;

public class Payload {
}
