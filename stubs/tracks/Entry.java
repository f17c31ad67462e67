// Stand-in for an indexed entry of an unidentified library reached by BackgroundTask kind 7, renamed.
package tracks;

public final class Entry {
    private final Item item;
    private final int index;

    public Entry(Item item, int index) {
        this.item = item;
        this.index = index;
    }

    public Item getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }
}
