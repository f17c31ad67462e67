// Stand-in for kotlinx.coroutines.flow.FlowKt.catchImpl (kotlinx-coroutines, renamed): collects the upstream and returns what it threw, or null.
package flow;

import continuation.SuspendContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class FlowCatch {
    private FlowCatch() {
    }

    public static Object catchImpl(DataFlow upstream, DataCollector collector, SuspendContinuation continuation) {
        try {
            Object result = upstream.collect(collector, continuation);
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : null;
        } catch (Throwable e) {
            return e;
        }
    }
}
