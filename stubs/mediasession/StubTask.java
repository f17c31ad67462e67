// Stand-in for a media3-session MediaSessionStub command lambda (library androidx.media3 session, renamed).
package mediasession;

public final class StubTask implements Runnable {
    public final SessionStub stub;
    public final int kind;

    public StubTask(SessionStub stub, int kind) {
        this.stub = stub;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The command is carried out by the remote controller it is sent to.
    }
}
