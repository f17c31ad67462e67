// Stand-in for media3 PlaybackParameters (library androidx.media3 common): the speed, and scaledUsPerMs the speed per mille.
package androidx.media3.common;

public final class PlaybackParameters extends core.Payload {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f);

    public final float speed;
    public final int scaledUsPerMs;

    public PlaybackParameters(float speed) {
        this.speed = speed;
        this.scaledUsPerMs = Math.round(speed * 1000f);
    }
}
