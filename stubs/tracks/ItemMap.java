// Stand-in for an unidentified library's item map, reached by BackgroundTask kind 7 (renamed).
package tracks;

import java.util.HashMap;
import java.util.Map;

/**
 * Items by index.
 */
public final class ItemMap {
    public final Map<Integer, Item> items = new HashMap<>();
}
