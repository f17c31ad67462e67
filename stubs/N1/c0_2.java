// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its shrunk names (AndroidX RecyclerView): b() is the adapter position.
package N1;

import android.view.View;

/** The holder root: one row's view and the position it was last bound to. */
public class c0_2 {
    public final View itemView;
    public int position = -1;
    public int itemViewType;

    public c0_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }

    public int b() {
        return position;
    }
}
