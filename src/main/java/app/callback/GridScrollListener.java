package app.callback;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of a paged grid once its last item shows: posts DeferredAction of the
 * screen's kind (0 filter, 1 playlist filter, 2 live, 3 movies, 4 playlist live, 5 playlist
 * movies, 6 series). It asks once for each list length, so a page that adds nothing ends the
 * paging; an emptied list (another category) starts over.
 */
public final class GridScrollListener extends PagingScrollListener {

    private static final int[] ACTION_KINDS = {1, 2, 3, 4, 6, 7, 9};

    public final LinearLayoutManager manager;
    public final int kind;
    private int askedCount = -1;

    public GridScrollListener(Object owner, LinearLayoutManager manager, int kind) {
        super(owner);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = manager.getItemCount();
        if (count == 0) {
            askedCount = -1;
        }
        if (count == 0 || count == askedCount || manager.findLastVisibleItemPosition() < count - 1) {
            return;
        }
        askedCount = count;
        new Handler().post(new DeferredAction(this, ACTION_KINDS[kind]));
    }
}
