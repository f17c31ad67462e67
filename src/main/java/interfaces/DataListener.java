package interfaces;

import java.util.ArrayList;

/**
 * Told when a category load starts and how it ended: the categories and whether the load worked.
 */
public interface DataListener {
    void onStart();

    void onCategoryEnd(ArrayList list, boolean success);
}
