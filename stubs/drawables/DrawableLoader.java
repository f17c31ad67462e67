// Stand-in for androidx.appcompat.content.res.AppCompatResources, renamed (AndroidX AppCompat): getDrawable from a resource id.
package drawables;

import android.app.Activity;
import android.graphics.drawable.Drawable;

/** Loads drawables in the activity's theme. */
public final class DrawableLoader {
    private DrawableLoader() {
    }

    public static Drawable getDrawable(Activity activity, int resId) {
        return activity.getDrawable(resId);
    }
}
