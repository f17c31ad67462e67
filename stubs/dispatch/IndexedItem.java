// Stand-in for media3 MediaSourceEventListener.EventDispatcher (library androidx.media3 exoplayer source, renamed): window index and period id.
package dispatch;

public final class IndexedItem {
    public final int index;
    public final Object periodId;

    public IndexedItem(int index, Object periodId) {
        this.index = index;
        this.periodId = periodId;
    }
}
