// Stand-in for media3 PlaybackParameters (library androidx.media3 common, renamed): speed k, m the speed per mille.
package o0;

public final class S_2 extends core.Payload {
    public static final S_2 DEFAULT = new S_2(1.0f);

    public final float k;
    public final int m;

    public S_2(float speed) {
        this.k = speed;
        this.m = Math.round(speed * 1000f);
    }
}
