package app.callback;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged grid's scroll listener as its deferred page load (DeferredAction) sees it: the screen
 * that owns the grid.
 */
public abstract class PagingScrollListener extends RecyclerView.OnScrollListener {

    public final Object owner;

    protected PagingScrollListener(Object owner) {
        this.owner = owner;
    }
}
