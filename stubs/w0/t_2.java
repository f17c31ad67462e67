// Stand-in for media3 ExoPlayerImpl's playback info (library androidx.media3 exoplayer, renamed): k.N is the playlist metadata.
package w0;

public final class t_2 {
    public final State k = new State();

    public static final class State {
        public o0.K_2 N = new o0.K_2();
    }
}
