// Stand-in for a media3-session MediaSessionStub command lambda (library androidx.media3 session, renamed).
package mediasession;

/**
 * One command of the session stub; kind 7 is play/pause.
 */
public final class StubTask implements Runnable {
    public final SessionStub stub;
    public final int kind;
    public boolean done;

    public StubTask(SessionStub stub, int kind) {
        this.stub = stub;
        this.kind = kind;
    }

    @Override
    public void run() {
        done = true;
    }
}
