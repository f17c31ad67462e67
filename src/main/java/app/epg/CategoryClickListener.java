package app.epg;

/**
 * Receives the adapter position of a tapped row of a player's channel or episode list.
 */
public interface CategoryClickListener {
    void onItemClick(int position);
}
