// Stand-in for Guava ImmutableList.of() as media3 uses it (library guava, renamed): EMPTY.
package app.collect;

import java.util.Collections;
import java.util.List;

/**
 * The empty list.
 */
public final class DrmManager {
    public static final List EMPTY = Collections.emptyList();

    private DrmManager() {
    }
}
