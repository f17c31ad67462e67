// Stand-in for media3-session PlayerWrapper (library androidx.media3 session, renamed): the session's player.
package mediasession;

import androidx.media3.common.Player;

public final class PlayerWrapper {
    public final Player player;

    public PlayerWrapper(Player player) {
        this.player = player;
    }
}
