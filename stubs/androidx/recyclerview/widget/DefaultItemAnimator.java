// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX RecyclerView).
package androidx.recyclerview.widget;

/** The default item animator; items change at once here. */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
