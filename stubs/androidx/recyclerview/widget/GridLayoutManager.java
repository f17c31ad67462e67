// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView): items in rows of spanCount columns.
package androidx.recyclerview.widget;

import android.content.Context;

/** Lays the items in rows of spanCount equal cells. */
public class GridLayoutManager extends LinearLayoutManager {
    int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = Math.max(1, spanCount);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = Math.max(1, spanCount);
        if (recyclerView != null) {
            recyclerView.rebuild();
        }
    }
}
