// Stand-in for media3-session SessionResult (library androidx.media3 session, renamed): the result code of a command.
package mediasession;

/**
 * The result of a session command (0 = success).
 */
public final class SessionResult {
    public final int resultCode;

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
