package listener;

import java.util.ArrayList;

/**
 * Told when a list request starts and given its items (an empty list when it failed).
 */
public interface LoadingListener {
    void onLoading();

    void onLoaded(ArrayList list);
}
