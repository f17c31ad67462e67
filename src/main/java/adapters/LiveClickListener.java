package adapters;

/**
 * Receives the position of a tapped channel in a channel grid.
 */
public interface LiveClickListener {
    void onClick(int position);
}
