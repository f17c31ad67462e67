// Stand-in for media3-session MediaSessionStub (library androidx.media3 session, renamed): dispatch runs a command task.
package mediasession;

public final class SessionStub {
    public void dispatch(int command, StubTask task, mediacompat.RemoteUser remoteUser) {
        task.run();
    }
}
