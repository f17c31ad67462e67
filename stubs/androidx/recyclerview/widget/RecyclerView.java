// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): a scrolling list or grid with a holder for every adapter item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out every item at once, in a scroll view: one row or column (LinearLayoutManager) or rows of
 * spanCount cells (GridLayoutManager). Rows scroll, take focus and pass clicks on; scroll listeners
 * hear of each scroll and each new layout.
 */
public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    Adapter adapter;
    LayoutManager layoutManager;
    final List<OnScrollListener> scrollListeners = new ArrayList<>();
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    ViewGroup scroller;
    LinearLayout content;
    int builtOrientation = -1;
    int builtSpan = -1;
    int pendingScroll = NO_POSITION;

    private final Runnable afterLayout = new Runnable() {
        @Override
        public void run() {
            if (pendingScroll != NO_POSITION) {
                bringIntoView(pendingScroll);
                pendingScroll = NO_POSITION;
            }
            dispatchScrolled(0, 0);
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observers.remove(this);
        }
        adapter = newAdapter;
        if (newAdapter != null) {
            newAdapter.observers.add(this);
        }
        holders.clear();
        rebuild();
    }

    /**
     * Ignored in this stub, unlike the library's RecyclerView, which keeps the flag so adapter
     * content changes need not measure the list again.
     */
    public void setHasFixedSize(boolean fixed) {
    }

    /**
     * Ignored here, so row changes never animate, whereas the library's RecyclerView runs adapter
     * changes through the given animator.
     */
    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls the least that shows the item at position, once laid out. */
    public void scrollToPosition(int position) {
        pendingScroll = position;
        removeCallbacks(afterLayout);
        post(afterLayout);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller != null && scroller.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scroller != null && scroller.canScrollHorizontally(direction);
    }

    int orientation() {
        return layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).orientation : VERTICAL;
    }

    int spanCount() {
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
    }

    /** Binds again in place when only contents changed (position -1: all), else lays out anew. */
    public void onDataChanged(int position) {
        int count = adapter == null ? 0 : adapter.getItemCount();
        boolean same = content != null && count == holders.size() && builtOrientation == orientation() && builtSpan == spanCount();
        for (int i = 0; same && i < count; i++) {
            same = holders.get(i).itemViewType == adapter.getItemViewType(i);
        }
        if (!same) {
            rebuild();
            return;
        }
        for (int i = 0; i < count; i++) {
            if (position < 0 || position == i) {
                bind(holders.get(i), i);
            }
        }
        removeCallbacks(afterLayout);
        post(afterLayout);
    }

    /** Lays out every item again, reusing old holders of the same view type. */
    void rebuild() {
        Map<Integer, ArrayDeque<ViewHolder>> pool = new HashMap<>();
        for (ViewHolder old : holders) {
            if (!pool.containsKey(old.itemViewType)) {
                pool.put(old.itemViewType, new ArrayDeque<ViewHolder>());
            }
            pool.get(old.itemViewType).add(old);
            detach(old.itemView);
        }
        holders.clear();
        int orientation = orientation();
        if (scroller == null || builtOrientation != orientation) {
            removeAllViews();
            scroller = orientation == HORIZONTAL ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
            scroller.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    dispatchScrolled(x - oldX, y - oldY);
                }
            });
            content = new LinearLayout(getContext());
            content.setOrientation(orientation);
            scroller.addView(content, new FrameLayout.LayoutParams(
                    orientation == HORIZONTAL ? -2 : -1, orientation == HORIZONTAL ? -1 : -2));
            addView(scroller, new FrameLayout.LayoutParams(-1, -1));
        }
        content.removeAllViews();
        builtOrientation = orientation;
        builtSpan = spanCount();
        int count = adapter == null || layoutManager == null ? 0 : adapter.getItemCount();
        boolean reverse = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).reverseLayout;
        LinearLayout row = null;
        // Every item is created, bound and added here in one pass; the library's RecyclerView
        // creates and binds only the rows its layout manager places near the visible area, and
        // recycles them as they scroll out.
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = pool.containsKey(type) ? pool.get(type).poll() : null;
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
            }
            holders.add(holder);
            bind(holder, i);
            detach(holder.itemView);
            if (builtSpan > 1 && i % builtSpan == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(orientation == HORIZONTAL ? VERTICAL : HORIZONTAL);
                row.setWeightSum(builtSpan);
                content.addView(row, reverse ? 0 : content.getChildCount(),
                        new LinearLayout.LayoutParams(orientation == HORIZONTAL ? -2 : -1, orientation == HORIZONTAL ? -1 : -2));
            }
            ViewGroup parent = builtSpan > 1 ? row : content;
            parent.addView(holder.itemView, reverse && builtSpan == 1 ? 0 : parent.getChildCount(), cellParams(holder.itemView));
        }
        removeCallbacks(afterLayout);
        post(afterLayout);
    }

    @SuppressWarnings("unchecked")
    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
        // A bind may give the row other parameters (for example 0 x 0 to hide it).
        if (holder.itemView.getParent() != null) {
            holder.itemView.setLayoutParams(cellParams(holder.itemView));
        }
    }

    /** The item's own size and margins, or an equal share of a grid row. */
    private LinearLayout.LayoutParams cellParams(View itemView) {
        ViewGroup.LayoutParams source = itemView.getLayoutParams();
        boolean horizontal = orientation() == HORIZONTAL;
        int width = source != null ? source.width : (horizontal ? -2 : -1);
        int height = source != null ? source.height : (horizontal ? -1 : -2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        if (spanCount() > 1) {
            params = horizontal ? new LinearLayout.LayoutParams(width, 0, 1f) : new LinearLayout.LayoutParams(0, height, 1f);
        }
        if (source instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) source;
            params.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        return params;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    /** Start and end of the item (its grid row) along the scroll direction, in the content. */
    private int[] extent(int position) {
        View view = holders.get(position).itemView;
        if (view.getParent() != content && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return builtOrientation == HORIZONTAL ? new int[]{view.getLeft(), view.getRight()} : new int[]{view.getTop(), view.getBottom()};
    }

    private int scrollOffset() {
        return builtOrientation == HORIZONTAL ? scroller.getScrollX() : scroller.getScrollY();
    }

    private int viewport() {
        return scroller == null ? 0 : builtOrientation == HORIZONTAL ? scroller.getWidth() : scroller.getHeight();
    }

    /** {first, last} visible position; all items before layout, {-1, -1} with none. */
    int[] visibleRange() {
        int count = holders.size();
        if (count == 0 || viewport() == 0) {
            return new int[]{count == 0 ? NO_POSITION : 0, count - 1};
        }
        int from = scrollOffset();
        int to = from + viewport();
        int first = NO_POSITION;
        int last = NO_POSITION;
        for (int i = 0; i < count; i++) {
            int[] e = extent(i);
            if (e[1] > from && e[0] < to) {
                first = first == NO_POSITION ? i : first;
                last = i;
            }
        }
        return new int[]{first, last};
    }

    void bringIntoView(int position) {
        if (position < 0 || position >= holders.size() || viewport() == 0) {
            return;
        }
        int[] e = extent(position);
        int from = scrollOffset();
        int target = e[0] < from ? e[0] : e[1] > from + viewport() ? e[1] - viewport() : from;
        scroller.scrollTo(builtOrientation == HORIZONTAL ? target : 0, builtOrientation == HORIZONTAL ? 0 : target);
    }

    /** The adapter base of the app's lists: makes and binds the rows of the RecyclerViews that show it. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public long getItemId(int position) {
            return NO_ID;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        /** The items changed: every list showing this adapter binds its rows again. */
        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.onDataChanged(-1);
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.onDataChanged(position);
            }
        }
    }

    /** The holder base of the app's rows: one row's view and the position it was last bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getBindingAdapterPosition() {
            return position;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Places the items; the subclasses give direction and columns. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        /**
         * Gives the view for any bound position because every item is laid out here; in the
         * library this returns null for positions outside the current layout.
         */
        public View findViewByPosition(int position) {
            boolean known = recyclerView != null && position >= 0 && position < recyclerView.holders.size();
            return known ? recyclerView.holders.get(position).itemView : null;
        }

        /** The number of items showing now. */
        public int getChildCount() {
            // Counts only the items overlapping the viewport; the library's getChildCount returns
            // the number of attached child views, which can include rows laid out beyond it.
            int[] range = recyclerView == null ? new int[]{NO_POSITION, NO_POSITION} : recyclerView.visibleRange();
            return range[0] == NO_POSITION ? 0 : range[1] - range[0] + 1;
        }

        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }
    }

    /** Animates item changes; here items change at once. */
    public abstract static class ItemAnimator {
    }

    /** Hears of scrolling, and of each new layout (dx = dy = 0). */
    public abstract static class OnScrollListener {
        /**
         * Never called by this stub, which has no scroll states; the library's RecyclerView calls
         * it when scrolling becomes idle, dragging or settling.
         */
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Size and margins of an item view. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        /**
         * Extends LinearLayout.LayoutParams in this stub; the library's RecyclerView.LayoutParams
         * extends ViewGroup.MarginLayoutParams.
         */
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
