package adapters;

/**
 * Receives the position of a tapped series poster.
 */
public interface ItemClickListener {
    void onClick(int position);
}
