// Stand-in for a media3-session pending player command (library androidx.media3 session, renamed).
package mediasession;

/**
 * A command waiting to run on the session's player.
 */
public interface PendingCommand {
    void run(PlayerWrapper playerWrapper);
}
