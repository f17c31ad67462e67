// Stand-in for com.google.common.util.concurrent.SettableFuture, renamed (Guava): a task whose result is set by hand.
package async;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A result set once: a value, a failure or a cancellation (value holds it). */
public class SettableTask implements MediaSource {
    public volatile Object value;
    private final CountDownLatch done = new CountDownLatch(1);

    private synchronized boolean complete(Object result) {
        if (done.getCount() == 0) {
            return false;
        }
        value = result;
        done.countDown();
        return true;
    }

    public boolean setValue(Object result) {
        return complete(new Object[]{result});
    }

    public boolean setException(Throwable failure) {
        return complete(failure);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(new Cancellation(mayInterruptIfRunning));
    }

    @Override
    public boolean isCancelled() {
        return value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object v = value;
        if (v instanceof Cancellation) {
            throw new CancellationException("Task was cancelled.");
        }
        if (v instanceof Throwable) {
            throw new ExecutionException((Throwable) v);
        }
        return ((Object[]) v)[0];
    }
}
