package app.adapter;

/**
 * Receives the adapter position of a tapped poster.
 */
public interface PosterClickListener {
    void onItemClick(int position);
}
