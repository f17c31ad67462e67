package adapters;

/**
 * Receives the position of a tapped movie poster.
 */
public interface MovieClickListener {
    void onClick(int position);
}
