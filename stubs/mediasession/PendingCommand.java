// Stand-in for a media3-session player command waiting to run (library androidx.media3 session, renamed).
package mediasession;

public interface PendingCommand {
    void run(PlayerWrapper playerWrapper);
}
