// Stand-in for media3 Player.Listener (library androidx.media3 common, renamed): every callback has an empty default.
package o0;

import java.util.List;

/**
 * Receives the events of a player. The names are the library's short ones: A is the playback
 * state, s the older state-and-play-when-ready pair, P is-playing, i the player error, h the
 * media item transition and B the playback parameters.
 */
public interface W_2 {
    /** Playback state changed (1 idle, 2 buffering, 3 ready, 4 ended). */
    default void A(int state) {}

    /** Playback parameters changed. */
    default void B(S_2 parameters) {}

    /** Position discontinuity, with the old and new position. */
    default void F(int reason, X_2 oldPosition, X_2 newPosition) {}

    default void H(boolean value) {}

    /** Surface size changed. */
    default void I(int width, int height) {}

    /** Media metadata changed. */
    default void K(K_2 metadata) {}

    /** Player error changed (null when cleared). */
    default void L(w0.k_2 error) {}

    /** Playlist metadata changed. */
    default void O(K_2 metadata) {}

    default void a(int value) {}

    default void b(int value) {}

    default void c(boolean value) {}

    default void e(int value) {}

    /** Available commands changed. */
    default void f(U_2 commands) {}

    /** Audio attributes changed. */
    default void g(e_2 attributes) {}

    /** Media item transition. */
    default void h(int reason, H_2 mediaItem) {}

    /** Player error. */
    default void i(w0.k_2 error) {}

    default void k(boolean value) {}

    /** First frame rendered. */
    default void l() {}

    /** Device info changed. */
    default void m(V_2 info) {}

    default void o(boolean value) {}

    /** Video size changed. */
    default void p(n0_2 size) {}

    /** Cues. */
    default void q(List cues) {}

    /** Timeline changed. */
    default void r(h0_2 timeline, int reason) {}

    /** Player state changed: playback state and play-when-ready together. */
    default void s(int state, boolean playWhenReady) {}

    /** Track selection parameters changed. */
    default void t(p0_2 parameters) {}

    /** Play-when-ready changed, with its reason. */
    default void u(int reason, boolean playWhenReady) {}

    /** Tracks changed. */
    default void v(s0_2 tracks) {}

    /** Metadata. */
    default void w(M_2 metadata) {}

    /** Volume changed. */
    default void x(float volume) {}

    /** Cue group. */
    default void y(q0.c_2 cues) {}

    /** Is-playing changed. */
    default void P(boolean isPlaying) {}
}
