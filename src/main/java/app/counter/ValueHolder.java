package app.counter;

import core.Source;

/**
 * Small value class carrying source, count and value.
 */
public final class ValueHolder {
  public final Source source;
  public final int count;
  public final long value;

  /**
   * Fields are final; source is stored as given, without copying.
   */
  public ValueHolder(Source source, int count, long value) {
    this.source = source;
    this.count = count;
    this.value = value;
  }
}
