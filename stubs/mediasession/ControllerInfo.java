// Stand-in for media3-session MediaSession.ControllerInfo (library androidx.media3 session, renamed).
package mediasession;

import mediacompat.RemoteUser;

/**
 * A controller connected to a session, with its remote user.
 */
public final class ControllerInfo {
    public final RemoteUser remoteUser;

    public ControllerInfo(RemoteUser remoteUser) {
        this.remoteUser = remoteUser;
    }
}
