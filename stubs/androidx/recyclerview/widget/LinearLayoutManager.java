// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): items in one row or column.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays the items of a RecyclerView one after another, down (VERTICAL) or across (HORIZONTAL),
 * last first when reverseLayout is set.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    int orientation;
    boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.visibleRange(false)[0];
    }

    public int findLastVisibleItemPosition() {
        return recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.visibleRange(false)[1];
    }
}
