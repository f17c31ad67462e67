// Stand-in for media3 PlaybackParameters (library androidx.media3 common, renamed): speed k and its scaled factor m.
package o0;

/**
 * Playback speed (k) and the speed scaled per millisecond into microseconds (m).
 */
public final class S_2 extends core.Payload {
    public static final S_2 DEFAULT = new S_2(1.0f);

    public final float k;
    public final int m;

    public S_2(float speed) {
        if (speed <= 0) {
            throw new IllegalArgumentException("speed must be positive");
        }
        this.k = speed;
        this.m = Math.round(speed * 1000f);
    }
}
