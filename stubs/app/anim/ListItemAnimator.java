// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX RecyclerView, renamed): the default animator of a list's row changes.
package app.anim;

import androidx.recyclerview.widget.RecyclerView;

/** The list's default row animations; here rows change at once. */
public class ListItemAnimator extends RecyclerView.ItemAnimator {
}
