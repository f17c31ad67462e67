// Stand-in for okhttp3.Dispatcher, renamed (OkHttp): queues calls and runs them on its threads.
package dispatch;

import java.util.ArrayDeque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import connection.AsyncCall;

/** Runs enqueued calls, five at a time. */
public class CallDispatcher {
    public final Object readyCalls = new ArrayDeque<AsyncCall>();
    public final Object runningCalls = new ArrayDeque<AsyncCall>();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    /** Starts ready calls while fewer than five run. */
    public void startReadyCalls() {
        ArrayDeque<AsyncCall> ready = (ArrayDeque<AsyncCall>) readyCalls;
        ArrayDeque<AsyncCall> running = (ArrayDeque<AsyncCall>) runningCalls;
        synchronized (this) {
            while (!ready.isEmpty() && running.size() < 5) {
                AsyncCall call = ready.poll();
                running.add(call);
                call.hostCallCount.incrementAndGet();
                executor.execute(call);
            }
        }
    }

    /** A call ended: the next ready ones start. */
    public void finished(AsyncCall call) {
        synchronized (this) {
            ((ArrayDeque<AsyncCall>) runningCalls).remove(call);
            call.hostCallCount.decrementAndGet();
        }
        startReadyCalls();
    }
}
