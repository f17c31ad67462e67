package listener;

/**
 * Receives the position, in the full list, of a tapped row of a searchable category list.
 */
public interface SeriesEventListener {
    void onItemClick(int position);
}
