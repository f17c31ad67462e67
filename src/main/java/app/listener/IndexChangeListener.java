package app.listener;

/**
 * Told the index of the row chosen in a list (the EPG-one channel list).
 */
public interface IndexChangeListener {
    void onIndexChanged(int index);
}
