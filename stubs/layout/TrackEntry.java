// Stand-in for RecyclerView StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (AndroidX RecyclerView, renamed): a full-span item's adapter position.
package layout;

public final class TrackEntry {
    public int position;
}
