// Stand-in for kotlinx.coroutines.flow.FlowCollector (kotlinx-coroutines, renamed): what a flow's values go to.
package flow;

public interface DataCollector {
}
