// Stand-in for com.google.common.collect.RegularImmutableList, renamed (Guava): an unchangeable list over an array.
package collect;

/** An unchangeable list over an array. */
public class ArrayFixedList extends FixedList {
    ArrayFixedList(Object[] items) {
        super(items);
    }
}
