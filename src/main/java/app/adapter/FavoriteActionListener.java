package app.adapter;

/**
 * Receives the adapter position of a tapped favourite.
 */
public interface FavoriteActionListener {
    void onItemClick(int position);
}
