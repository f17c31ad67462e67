// Stand-in for DataStore's Final state (library androidx.datastore core, renamed): the store failed, with the cause.
package datastore;

public final class FailedState {
    public final Throwable finalException;

    public FailedState(Throwable finalException) {
        this.finalException = finalException;
    }
}
