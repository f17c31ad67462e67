// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its shrunk names (AndroidX RecyclerView): a() count, b() item id, g() create holder, f() bind, d() data changed.
package N1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The adapter root: makes and binds the rows of the RecyclerViews that show it. */
public abstract class D_2 {
    public final List<RecyclerView> observers = new ArrayList<>();

    public abstract int a();

    public long b(int position) {
        return RecyclerView.NO_ID;
    }

    public abstract c0_2 g(ViewGroup parent, int viewType);

    public abstract void f(c0_2 holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    /** The items changed: every list showing this adapter binds its rows again. */
    public final void d() {
        for (RecyclerView view : new ArrayList<>(observers)) {
            view.onDataChanged(-1);
        }
    }
}
