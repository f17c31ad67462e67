// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under its shrunk name (AndroidX RecyclerView): b() is the adapter position.
package N1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder base of the app's rows (D_2 adapters).
 */
public class c0_2 extends RecyclerView.ViewHolder {

    public c0_2(View itemView) {
        super(itemView);
    }

    /** The adapter position this row was last bound to. */
    public int b() {
        return getBindingAdapterPosition();
    }
}
