package adapters;

import N1.D_2;

/**
 * A list adapter whose rows are redrawn from its list with refresh().
 */
public abstract class BaseListAdapter extends D_2 {

    /**
     * Redraws every row from the current list.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
