// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView): items in rows of spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays the items of a RecyclerView in rows of spanCount equal columns, scrolling down.
 */
public class GridLayoutManager extends LinearLayoutManager {

    int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = Math.max(1, spanCount);
    }

    public void setSpanCount(int spanCount) {
        int span = Math.max(1, spanCount);
        if (span != this.spanCount) {
            this.spanCount = span;
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }
}
