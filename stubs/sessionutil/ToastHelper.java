// Stand-in for a media3-session Util helper (library androidx.media3 session, renamed): runCommand.
package sessionutil;

import mediasession.PendingCommand;
import mediasession.PlayerWrapper;

/**
 * runCommand runs a pending command on the session's player.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void runCommand(PlayerWrapper playerWrapper, PendingCommand command) {
        command.run(playerWrapper);
    }
}
