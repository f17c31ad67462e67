// Stand-in for media3 ExoPlayer (library androidx.media3 exoplayer): the player with its short-named calls.
package androidx.media3.exoplayer;

import androidx.media3.common.Player;

/**
 * t get and l set play-when-ready, z pause, H0 stop, B0 release, z0 the audio format, F0 the
 * application-thread check.
 */
public interface ExoPlayer extends Player {
    boolean t();
    void l(boolean playWhenReady);
    void z();
    void H0();
    void B0();
    Object z0();
    void F0();
}
