// Stand-in for media3-session's play/pause media-button handler (library androidx.media3 session, renamed).
package mediasession;

/**
 * Handles media buttons for a session; pendingTask is the key handling waiting to run.
 */
public final class MediaButtonHandler {
    public final SessionImpl session;
    public Runnable pendingTask;

    public MediaButtonHandler(SessionImpl session) {
        this.session = session;
    }
}
