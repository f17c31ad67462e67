package app.adapter;

/**
 * Receives the adapter position of a tapped stream row.
 */
public interface StreamClickListener {
    void onItemClick(int position);
}
