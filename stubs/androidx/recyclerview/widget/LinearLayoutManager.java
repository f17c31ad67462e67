// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): items in one column or row.
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays the items one after another, down (VERTICAL) or across (HORIZONTAL). */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int orientation;
    final boolean reverseLayout;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.visibleRange()[0];
    }

    public int findLastVisibleItemPosition() {
        return recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.visibleRange()[1];
    }
}
