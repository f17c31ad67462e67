// Stand-in for media3 ExoPlayer (library androidx.media3 exoplayer, renamed): the player type under its second short name.
package app.counter;

/**
 * The player type as the multi-screen listener names it; the same calls as w0.w_2.
 */
public interface Z_2 extends w0.w_2 {
}
