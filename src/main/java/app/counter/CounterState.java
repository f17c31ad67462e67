/*
 * Mutable per-Owner tally whose add sums values into total; its other flags and counters start
 * cleared.
 */
package app.counter;

public final class CounterState {

  public Owner owner;
  public int total;
  public boolean anyAdded;
  public boolean complete, pending;
  public int pendingCount, completeCount;

  public CounterState(Owner p) {
    this.owner = p;
    this.total = 0;
    this.anyAdded = false;
    this.complete = false;
    this.pending = false;
    this.pendingCount = 0;
    this.completeCount = 0;
  }

  public final void add(int v) {
    // Zero or negative values change total but never set anyAdded.
    if (v > 0) anyAdded = true;
    total = total + v;
  }
}
