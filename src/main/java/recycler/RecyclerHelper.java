package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common list set-up: the rows, not the list, take the D-pad focus.
 */
public final class RecyclerHelper {

    private RecyclerHelper() {
    }

    public static void configure(RecyclerView recyclerView) {
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        recyclerView.setFocusable(false);
    }
}
