// Stand-in for com.google.common.util.concurrent.AbstractFuture.Cancellation, renamed (Guava): the value of a cancelled task.
package async;

/** Held as a task's value once it is cancelled. */
public final class Cancellation {
    final boolean interrupted;

    Cancellation(boolean interrupted) {
        this.interrupted = interrupted;
    }
}
