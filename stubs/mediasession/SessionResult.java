// Stand-in for media3-session SessionResult (library androidx.media3 session, renamed): the result code.
package mediasession;

public final class SessionResult {
    public final int resultCode;

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
