// Stand-in for media3 PlaybackInfo (library androidx.media3 exoplayer, renamed); no member is read.
package app.counter;

public final class Owner {
}
