// Stand-in for media3 FlagSet (library androidx.media3 common, renamed): the flags a FlagSet.Builder added.
package flags;

public final class BooleanSet {
    public final android.util.SparseBooleanArray flags;

    public BooleanSet(android.util.SparseBooleanArray flags) {
        this.flags = flags;
    }
}
