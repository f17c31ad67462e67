package interfaces;

import java.util.ArrayList;

/**
 * Told when a list load starts and how it ended: status "1" with the items, or "3" (failure) with
 * an empty list.
 */
public interface LoadListener {
    void onStart();

    void onEnd(String status, ArrayList list);
}
