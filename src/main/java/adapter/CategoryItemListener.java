package adapter;

/**
 * Receives the position of a tapped row of a category list.
 */
public interface CategoryItemListener {
    void onClick(int position);
}
