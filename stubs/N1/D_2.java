// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its shrunk name (AndroidX RecyclerView): a() item count, b() item id, g() create holder, f() bind, d() data changed.
package N1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter base that the app's list adapters extend under its short member names. The
 * RecyclerView calls the usual adapter members, which hand over to these.
 */
public abstract class D_2 extends RecyclerView.Adapter<c0_2> {

    /** The number of items. */
    public abstract int a();

    /** The stable id of the item at position; none by default. */
    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    /** Makes the holder for a new row. */
    public abstract c0_2 g(ViewGroup parent, int viewType);

    /** Shows the item at position in holder. */
    public abstract void f(c0_2 holder, int position);

    /** The items changed: every row is bound again. */
    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public long getItemId(int position) {
        return b(position);
    }

    @Override
    public c0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }

    @Override
    public void onBindViewHolder(c0_2 holder, int position) {
        f(holder, position);
    }
}
