// Stand-in for media3 ExoPlayerImpl's playback info (library androidx.media3 exoplayer, renamed): k.N is the playlist metadata.
package w0;

import androidx.media3.common.MediaMetadata;

public final class t_2 {
    public final State k = new State();

    public static final class State {
        public MediaMetadata N = new MediaMetadata();
    }
}
