// Stand-in for com.google.common.collect.ImmutableList, renamed (Guava): a list that cannot change.
package collect;

import java.util.AbstractList;
import java.util.Collection;

/** An unchangeable list. */
public class FixedList extends AbstractList {
    final Object[] items;

    FixedList(Object[] items) {
        this.items = items;
    }

    public static FixedList copyOf(Collection items) {
        return items instanceof FixedList ? (FixedList) items : new ArrayFixedList(items.toArray());
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
