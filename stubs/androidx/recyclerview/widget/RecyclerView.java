// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): a scrolling list or grid that makes a view holder for every adapter item.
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
 * A list that lays out all its items at once: the layout manager picks the direction and the
 * number of columns, the adapter makes and binds one holder per item, and the rows sit in a
 * scroll view so that they scroll, take focus and pass clicks to the app's listeners. Scroll
 * listeners hear of every scroll and of every new layout.
 */
public class RecyclerView extends FrameLayout {

    public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
    public static final int VERTICAL = LinearLayout.VERTICAL;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    Adapter adapter;
    LayoutManager layoutManager;
    ItemAnimator itemAnimator;
    boolean hasFixedSize;
    final List<OnScrollListener> scrollListeners = new ArrayList<>();

    /** The holders in item order, as laid out now. */
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    /** Rows of a grid, or null for a plain list. */
    final ArrayList<LinearLayout> gridRows = new ArrayList<>();
    FrameLayout scroller;
    LinearLayout content;
    int builtOrientation = -1;
    int builtSpan = -1;
    int pendingScrollPosition = NO_POSITION;

    private final Runnable scrollSettled = new Runnable() {
        @Override
        public void run() {
            for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                listener.onScrollStateChanged(RecyclerView.this, SCROLL_STATE_IDLE);
            }
        }
    };

    private final Runnable afterLayout = new Runnable() {
        @Override
        public void run() {
            if (pendingScrollPosition != NO_POSITION) {
                int position = pendingScrollPosition;
                pendingScrollPosition = NO_POSITION;
                bringIntoView(position);
            }
            dispatchScrolled(0, 0);
        }
    };

    public RecyclerView(Context context) {
        super(context);
        init();
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null) {
            layoutManager.recyclerView = null;
        }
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

    public Adapter getAdapter() {
        return adapter;
    }

    public void setHasFixedSize(boolean fixed) {
        hasFixedSize = fixed;
    }

    public void setItemAnimator(ItemAnimator animator) {
        itemAnimator = animator;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls the least that shows the item at position (once it is laid out). */
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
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

    // ---- layout of the items ----

    int orientation() {
        return layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).orientation : VERTICAL;
    }

    int spanCount() {
        return layoutManager instanceof GridLayoutManager
                ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
    }

    /** Called by the adapter: binds again in place when the shape is unchanged, else lays out anew. */
    void onDataChanged() {
        if (adapter == null || layoutManager == null || content == null) {
            rebuild();
            return;
        }
        int count = adapter.getItemCount();
        boolean same = count == holders.size() && builtOrientation == orientation() && builtSpan == spanCount();
        for (int i = 0; same && i < count; i++) {
            same = holders.get(i).itemViewType == adapter.getItemViewType(i);
        }
        if (!same) {
            rebuild();
            return;
        }
        for (int i = 0; i < count; i++) {
            bind(holders.get(i), i);
        }
        scheduleLayoutNotice();
    }

    void onItemChanged(int position) {
        if (adapter != null && position >= 0 && position < holders.size()
                && holders.get(position).itemViewType == adapter.getItemViewType(position)) {
            bind(holders.get(position), position);
        } else {
            onDataChanged();
        }
    }

    /** Lays out every item again, reusing the old holders of the same view type. */
    void rebuild() {
        Map<Integer, ArrayDeque<ViewHolder>> pool = new HashMap<>();
        for (ViewHolder old : holders) {
            ArrayDeque<ViewHolder> queue = pool.get(old.itemViewType);
            if (queue == null) {
                queue = new ArrayDeque<>();
                pool.put(old.itemViewType, queue);
            }
            queue.add(old);
            detach(old.itemView);
        }
        holders.clear();
        gridRows.clear();
        if (layoutManager == null) {
            removeAllViews();
            scroller = null;
            content = null;
            builtOrientation = -1;
            return;
        }
        int orientation = orientation();
        int span = spanCount();
        if (scroller == null || builtOrientation != orientation) {
            removeAllViews();
            if (orientation == HORIZONTAL) {
                HorizontalScrollView horizontalScroller = new HorizontalScrollView(getContext());
                horizontalScroller.setFillViewport(true);
                scroller = horizontalScroller;
            } else {
                scroller = new ScrollView(getContext());
            }
            scroller.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    dispatchScrolled(x - oldX, y - oldY);
                    removeCallbacks(scrollSettled);
                    postDelayed(scrollSettled, 100);
                }
            });
            content = new LinearLayout(getContext());
            content.setOrientation(orientation);
            scroller.addView(content, new FrameLayout.LayoutParams(
                    orientation == HORIZONTAL ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    orientation == HORIZONTAL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(scroller, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            content.removeAllViews();
        }
        builtOrientation = orientation;
        builtSpan = span;
        int count = adapter == null ? 0 : adapter.getItemCount();
        boolean reverse = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).reverseLayout;
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ArrayDeque<ViewHolder> queue = pool.get(type);
            ViewHolder holder = queue != null && !queue.isEmpty() ? queue.poll() : null;
            if (holder == null) {
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
            }
            holders.add(holder);
            bind(holder, i);
            detach(holder.itemView);
            if (span > 1) {
                int row = i / span;
                if (row >= gridRows.size()) {
                    LinearLayout rowLayout = new LinearLayout(getContext());
                    rowLayout.setOrientation(orientation == HORIZONTAL ? VERTICAL : HORIZONTAL);
                    rowLayout.setWeightSum(span);
                    gridRows.add(rowLayout);
                    content.addView(rowLayout, reverse ? 0 : content.getChildCount(), new LinearLayout.LayoutParams(
                            orientation == HORIZONTAL ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                            orientation == HORIZONTAL ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                gridRows.get(row).addView(holder.itemView, cellParams(holder.itemView));
            } else {
                content.addView(holder.itemView, reverse ? 0 : content.getChildCount(), cellParams(holder.itemView));
            }
        }
        scheduleLayoutNotice();
    }

    private void bind(ViewHolder holder, int position) {
        holder.position = position;
        holder.owner = this;
        adapter.onBindViewHolder(holder, position);
        // A bind may set RecyclerView.LayoutParams on the row (for example 0 x 0 to hide it).
        if (holder.itemView.getParent() != null) {
            holder.itemView.setLayoutParams(cellParams(holder.itemView));
        }
    }

    /** Parameters for an item inside its row or list, keeping the item's own size and margins. */
    private LinearLayout.LayoutParams cellParams(View itemView) {
        ViewGroup.LayoutParams source = itemView.getLayoutParams();
        boolean horizontal = orientation() == HORIZONTAL;
        int width = source != null ? source.width : (horizontal ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT);
        int height = source != null ? source.height : (horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params;
        if (spanCount() > 1) {
            // Each of the span cells takes an equal share across the row.
            params = horizontal ? new LinearLayout.LayoutParams(width, 0, 1f) : new LinearLayout.LayoutParams(0, height, 1f);
            if (source != null && source.width == 0 && source.height == 0) {
                params = new LinearLayout.LayoutParams(0, 0, 1f);
            }
        } else {
            params = new LinearLayout.LayoutParams(width, height);
        }
        if (source instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) source;
            params.setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
        return params;
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    private void scheduleLayoutNotice() {
        removeCallbacks(afterLayout);
        post(afterLayout);
    }

    void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    /** Start and end of the item along the scroll direction, in the content's coordinates. */
    private int[] span(int position) {
        View view = holders.get(position).itemView;
        boolean horizontal = builtOrientation == HORIZONTAL;
        int start = horizontal ? view.getLeft() : view.getTop();
        int end = horizontal ? view.getRight() : view.getBottom();
        if (view.getParent() instanceof LinearLayout && view.getParent() != content) {
            View row = (View) view.getParent();
            start = horizontal ? row.getLeft() : row.getTop();
            end = horizontal ? row.getRight() : row.getBottom();
        }
        return new int[]{start, end};
    }

    private boolean laidOut() {
        return scroller != null && (builtOrientation == HORIZONTAL ? scroller.getWidth() : scroller.getHeight()) > 0;
    }

    /** Visible positions as {first, last}, or {-1, -1} when there is nothing. */
    int[] visibleRange(boolean completely) {
        int count = holders.size();
        if (count == 0) {
            return new int[]{NO_POSITION, NO_POSITION};
        }
        if (!laidOut()) {
            return new int[]{0, count - 1};
        }
        boolean horizontal = builtOrientation == HORIZONTAL;
        int from = horizontal ? scroller.getScrollX() : scroller.getScrollY();
        int to = from + (horizontal ? scroller.getWidth() : scroller.getHeight());
        int first = NO_POSITION;
        int last = NO_POSITION;
        for (int i = 0; i < count; i++) {
            int[] s = span(i);
            boolean visible = completely ? s[0] >= from && s[1] <= to : s[1] > from && s[0] < to;
            if (visible) {
                if (first == NO_POSITION) {
                    first = i;
                }
                last = i;
            }
        }
        return new int[]{first, last};
    }

    void bringIntoView(int position) {
        if (position < 0 || position >= holders.size() || scroller == null) {
            return;
        }
        int[] s = span(position);
        boolean horizontal = builtOrientation == HORIZONTAL;
        int from = horizontal ? scroller.getScrollX() : scroller.getScrollY();
        int size = horizontal ? scroller.getWidth() : scroller.getHeight();
        int target = from;
        if (s[0] < from) {
            target = s[0];
        } else if (s[1] > from + size) {
            target = s[1] - size;
        }
        if (horizontal) {
            scroller.scrollTo(target, 0);
        } else {
            scroller.scrollTo(0, target);
        }
    }

    // ---- nested types ----

    /** Makes and binds the holders of a RecyclerView; tells the lists that show it of changes. */
    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.onDataChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.onItemChanged(position);
            }
        }
    }

    /** One item's view, with the position it was last bound to. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        RecyclerView owner;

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

        public final int getLayoutPosition() {
            return position;
        }
    }

    /** Places the items: direction (and, for a grid, columns) come from the subclasses. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public View findViewByPosition(int position) {
            if (recyclerView == null || position < 0 || position >= recyclerView.holders.size()) {
                return null;
            }
            return recyclerView.holders.get(position).itemView;
        }

        /** The number of items showing now. */
        public int getChildCount() {
            if (recyclerView == null) {
                return 0;
            }
            int[] range = recyclerView.visibleRange(false);
            return range[0] == NO_POSITION ? 0 : range[1] - range[0] + 1;
        }

        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }
    }

    /** Animates item changes; here items change at once. */
    public abstract static class ItemAnimator {
    }

    /** Hears of scrolling and of each new layout (dx = dy = 0). */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Size and margins of an item view. */
    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
