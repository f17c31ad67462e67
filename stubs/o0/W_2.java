// Stand-in for media3 Player.Listener (library androidx.media3 common, renamed): every callback has an empty default.
package o0;

import java.util.List;

/**
 * Player events under the library's short names: A playback state (1 idle, 2 buffering,
 * 3 ready, 4 ended), s state with play-when-ready, u play-when-ready (reason first), P is-playing,
 * i error, L error changed, h media item transition, B playback parameters, x volume.
 */
public interface W_2 {
    default void A(int state) {}
    default void B(S_2 parameters) {}
    default void F(int reason, X_2 oldPosition, X_2 newPosition) {}
    default void H(boolean value) {}
    default void I(int width, int height) {}
    default void K(K_2 metadata) {}
    default void L(w0.k_2 error) {}
    default void O(K_2 metadata) {}
    default void a(int value) {}
    default void b(int value) {}
    default void c(boolean value) {}
    default void e(int value) {}
    default void f(U_2 commands) {}
    default void g(e_2 attributes) {}
    default void h(int reason, H_2 mediaItem) {}
    default void i(w0.k_2 error) {}
    default void k(boolean value) {}
    default void l() {}
    default void m(V_2 info) {}
    default void o(boolean value) {}
    default void p(n0_2 size) {}
    default void q(List cues) {}
    default void r(h0_2 timeline, int reason) {}
    default void s(int state, boolean playWhenReady) {}
    default void t(p0_2 parameters) {}
    default void u(int reason, boolean playWhenReady) {}
    default void v(s0_2 tracks) {}
    default void w(M_2 metadata) {}
    default void x(float volume) {}
    default void y(q0.c_2 cues) {}
    default void P(boolean isPlaying) {}
}
