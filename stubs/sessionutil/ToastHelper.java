// Stand-in for a media3-session Util helper (library androidx.media3 session, renamed): runCommand runs a pending command.
package sessionutil;

public final class ToastHelper {
    public static void runCommand(mediasession.PlayerWrapper playerWrapper, mediasession.PendingCommand command) {
        command.run(playerWrapper);
    }
}
