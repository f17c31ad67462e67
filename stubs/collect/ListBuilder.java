// Stand-in for com.google.common.collect.ImmutableList.Builder, renamed (Guava): collects items into a FixedList.
package collect;

import java.util.ArrayList;

/** Collects items, then builds an unchangeable list. */
public class ListBuilder {
    final ArrayList items = new ArrayList();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ArrayFixedList build() {
        return new ArrayFixedList(items.toArray());
    }
}
