package listener;

/**
 * Asked to select the current category again.
 */
public interface ActionListener {
    void onReload();
}
