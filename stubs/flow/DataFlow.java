// Stand-in for kotlinx.coroutines.flow.Flow (kotlinx-coroutines, renamed): collect returns the suspended marker or the end value.
package flow;

import continuation.SuspendContinuation;

public interface DataFlow {
    Object collect(DataCollector collector, SuspendContinuation continuation);
}
