// Stand-in for androidx.appcompat.app.AppCompatDelegate (AndroidX AppCompat): getApplicationLocales(), and setApplicationLocales() to change them.
package androidx.appcompat.app;

import android.app.Activity;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;
import androidx.core.os.LocaleListPlatformWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The app's own locale choice (empty: the app follows the system language).
 */
public final class AppCompatDelegate {

    private static LocaleListCompat applicationLocales = new LocaleListCompat(new LocaleListPlatformWrapper(LocaleList.getEmptyLocaleList()));
    /** The compat activities alive now (AppCompatActivity adds and removes itself). */
    static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

    private AppCompatDelegate() {
    }

    /** The locales chosen for this app; an empty list when none is chosen. */
    public static LocaleListCompat getApplicationLocales() {
        return applicationLocales;
    }

    /**
     * Chooses the app's locales (empty: follow the system); the compat activities alive are
     * recreated so that they show the new language.
     */
    public static void setApplicationLocales(LocaleListCompat locales) {
        applicationLocales = locales;
        // Only the activities of the application that made the latest one (a test run may leave
        // others behind).
        Activity latest = activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
        for (WeakReference<Activity> ref : new ArrayList<>(activities)) {
            Activity activity = ref.get();
            if (activity != null && latest != null && activity.getApplication() == latest.getApplication()
                    && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.recreate();
            }
        }
    }

    static void register(Activity activity, boolean alive) {
        activities.removeIf(ref -> ref.get() == null || ref.get() == activity);
        if (alive) {
            activities.add(new WeakReference<>(activity));
        }
    }
}
