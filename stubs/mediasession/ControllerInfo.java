// Stand-in for media3-session MediaSession.ControllerInfo (library androidx.media3 session, renamed).
package mediasession;

public final class ControllerInfo {
    public final mediacompat.RemoteUser remoteUser;

    public ControllerInfo(mediacompat.RemoteUser remoteUser) {
        this.remoteUser = remoteUser;
    }
}
