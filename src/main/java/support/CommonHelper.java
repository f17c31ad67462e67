package support;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Small view and resource helpers of the row adapters of app.adapter and the settings dispatcher.
 */
public final class CommonHelper {

    private CommonHelper() {
    }

    /**
     * Whether text is the string resource resId as the screen shows it (the settings tiles are
     * dispatched on their titles). An unknown id matches nothing.
     */
    public static boolean matchesString(Context context, int resId, String text) {
        if (context == null || text == null) {
            return false;
        }
        try {
            return context.getString(resId).equals(text);
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }

    /** Inflates a row layout with the context of the given view. */
    public static View inflate(View contextView, int layoutId, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(contextView.getContext()).inflate(layoutId, parent, attach);
    }
}
