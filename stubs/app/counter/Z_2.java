// Stand-in for media3 ExoPlayer (library androidx.media3 exoplayer, renamed): w0.w_2 under its second short name.
package app.counter;

public interface Z_2 extends w0.w_2 {
}
