package bridge;

/**
 * Links the rows of a player's list dialog to the dialog's holder: wrapper is the
 * cache.CachedResponse that holds the dialog, and its listener hears the chosen row
 * (StreamItemClickListener reads it). kind names the list: 7 the episodes of the episodes player,
 * 1 the channels of the live player.
 */
public final class ListenerBridge {

    public final Object wrapper;
    public final int kind;

    public ListenerBridge(Object wrapper, int kind) {
        this.wrapper = wrapper;
        this.kind = kind;
    }
}
