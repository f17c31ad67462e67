// Stand-in for Guava ImmutableList.of() as media3 uses it (library guava, renamed): EMPTY.
package app.collect;

public final class DrmManager {
    public static final java.util.List EMPTY = java.util.Collections.emptyList();
}
