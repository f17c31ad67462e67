// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator under its shrunk name (AndroidX RecyclerView).
package N1;

import androidx.recyclerview.widget.RecyclerView;

/** The default item animator; items change at once here. */
public class i_2 extends RecyclerView.ItemAnimator {
}
