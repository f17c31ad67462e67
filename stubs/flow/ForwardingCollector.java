// Stand-in for the collector of a kotlinx.coroutines Flow.map {} (kotlinx-coroutines, renamed): hands values on to the downstream collector.
package flow;

import coroutine.CoroutineContextHolder;

public final class ForwardingCollector implements DataCollector {
    public final DataCollector downstream;
    public final CoroutineContextHolder context;
    public final int kind;

    public ForwardingCollector(DataCollector downstream, CoroutineContextHolder context, int kind) {
        this.downstream = downstream;
        this.context = context;
        this.kind = kind;
    }
}
