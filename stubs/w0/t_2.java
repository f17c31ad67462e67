// Stand-in for media3 ExoPlayerImpl internals (library androidx.media3 exoplayer, renamed): k holds the playlist metadata in N.
package w0;

/**
 * The part of the player implementation that a listener event reads: k.N is the playlist
 * metadata.
 */
public final class t_2 {
    public final State k = new State();

    /** Player state holder; N is the playlist metadata. */
    public static final class State {
        public o0.K_2 N = new o0.K_2();
    }
}
