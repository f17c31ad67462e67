// Stand-in for the continuation of a kotlinx.coroutines Flow.catch {} collect (kotlinx-coroutines, renamed): its state between resumptions.
package flow;

import continuation.SuspendContinuation;

public final class CatchContinuation implements SuspendContinuation {
    public final Object flow;
    public final SuspendContinuation completion;
    public int label;
    public Object result;
    public Object owner;
    public DataCollector collector;

    public CatchContinuation(Object flow, SuspendContinuation completion) {
        this.flow = flow;
        this.completion = completion;
    }
}
