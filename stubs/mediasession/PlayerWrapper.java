// Stand-in for media3-session PlayerWrapper (library androidx.media3 session, renamed): the session's player.
package mediasession;

public final class PlayerWrapper {
    public final o0.Y_2 player;

    public PlayerWrapper(o0.Y_2 player) {
        this.player = player;
    }
}
