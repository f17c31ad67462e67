// Stand-in for media3 Player (library androidx.media3 common, renamed): the player interface views hold.
package o0;

/**
 * A player; I(command) tells whether a command (library number) is available.
 */
public interface Y_2 {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    boolean I(int command);
    void addListener(W_2 listener);
    void removeListener(W_2 listener);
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
    void setPlaybackParameters(S_2 parameters);
    S_2 getPlaybackParameters();
}
