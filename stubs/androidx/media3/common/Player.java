// Stand-in for media3 Player, with its Listener, Commands and PositionInfo (library androidx.media3 common): the player interface views hold.
package androidx.media3.common;

import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlaybackException;

import java.util.List;

/**
 * A player; isCommandAvailable(command) tells whether a command (library number) is available.
 */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    boolean isCommandAvailable(int command);
    void addListener(Listener listener);
    void removeListener(Listener listener);
    void prepare();
    void play();
    void pause();
    boolean getPlayWhenReady();
    void setPlayWhenReady(boolean playWhenReady);
    int getPlaybackState();
    boolean isPlaying();
    long getCurrentPosition();
    long getDuration();
    void seekTo(long positionMs);
    void setPlaybackParameters(PlaybackParameters parameters);
    PlaybackParameters getPlaybackParameters();

    /**
     * Player events under the library's short names: A playback state (1 idle, 2 buffering,
     * 3 ready, 4 ended), s state with play-when-ready, u play-when-ready (reason first), P is-playing,
     * i error, L error changed, h media item transition, B playback parameters, x volume. Every
     * callback has an empty default.
     */
    interface Listener {
        default void A(int state) {}
        default void B(PlaybackParameters parameters) {}
        default void F(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}
        default void H(boolean value) {}
        default void I(int width, int height) {}
        default void K(MediaMetadata metadata) {}
        default void L(ExoPlaybackException error) {}
        default void O(MediaMetadata metadata) {}
        default void a(int value) {}
        default void b(int value) {}
        default void c(boolean value) {}
        default void e(int value) {}
        default void f(Commands commands) {}
        default void g(AudioAttributes attributes) {}
        default void h(int reason, MediaItem mediaItem) {}
        default void i(ExoPlaybackException error) {}
        default void k(boolean value) {}
        default void l() {}
        default void m(DeviceInfo info) {}
        default void o(boolean value) {}
        default void p(VideoSize size) {}
        default void q(List cues) {}
        default void r(Timeline timeline, int reason) {}
        default void s(int state, boolean playWhenReady) {}
        default void t(TrackSelectionParameters parameters) {}
        default void u(int reason, boolean playWhenReady) {}
        default void v(Tracks tracks) {}
        default void w(Metadata metadata) {}
        default void x(float volume) {}
        default void y(CueGroup cues) {}
        default void P(boolean isPlaying) {}
    }

    /** The commands available; no member is read. */
    final class Commands {
    }

    /** A playback position; no member is read. */
    final class PositionInfo {
    }
}
