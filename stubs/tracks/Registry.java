// Stand-in for an unidentified library's registry, reached by BackgroundTask kind 7 (renamed).
package tracks;

/**
 * Holds the item map.
 */
public final class Registry {
    public final ItemMap itemMap = new ItemMap();
}
