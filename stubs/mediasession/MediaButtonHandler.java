// Stand-in for media3-session's media-button handler (library androidx.media3 session, renamed): pendingTask waits to run.
package mediasession;

public final class MediaButtonHandler {
    public final SessionImpl session;
    public Runnable pendingTask;

    public MediaButtonHandler(SessionImpl session) {
        this.session = session;
    }
}
