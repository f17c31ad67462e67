package adapters;

/**
 * Opens the guide of the category at the given position of the full category list.
 */
public interface EpgClickListener {
    void onEpgClick(int position);
}
