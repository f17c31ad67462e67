// Stand-in for media3-session MediaSessionStub (library androidx.media3 session, renamed): dispatches commands.
package mediasession;

import mediacompat.RemoteUser;

/**
 * Runs commands for remote users: dispatch(command, task, user) runs the task.
 */
public final class SessionStub {
    public int lastCommand;

    public void dispatch(int command, StubTask task, RemoteUser remoteUser) {
        lastCommand = command;
        task.run();
    }
}
