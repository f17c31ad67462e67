// Stand-in for the compiled body of a kotlinx.coroutines Flow.catch {} block (kotlinx-coroutines, renamed): told the collector and the cause.
package coroutine;

import continuation.SuspendContinuation;
import flow.DataCollector;

public final class ContinuationImpl implements SuspendContinuation {
    public final int kind;
    public final SuspendContinuation completion;
    public DataCollector collector;
    public Throwable cause;

    public ContinuationImpl(int kind, SuspendContinuation completion) {
        this.kind = kind;
        this.completion = completion;
    }

    /** Runs the catch block: the failure is handled and the flow completes. */
    public Object invokeSuspend(Object result) {
        return kotlin.Unit.INSTANCE;
    }
}
