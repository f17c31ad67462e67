// Stand-in for the item map of an unidentified library reached by BackgroundTask kind 7, renamed: items by index.
package tracks;

public final class ItemMap {
    public final java.util.Map<Integer, Item> items = new java.util.HashMap<>();
}
