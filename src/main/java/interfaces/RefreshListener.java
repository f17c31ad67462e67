package interfaces;

/**
 * Asked to show its list again (the search text changed).
 */
public interface RefreshListener {
    void onRefresh();
}
