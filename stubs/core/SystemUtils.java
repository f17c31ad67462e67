// Stand-in for media3 Util (library androidx.media3 common, renamed): SDK level and user agent.
package core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * SDK_LEVEL is the SDK level; buildUserAgent makes "name/version (Linux;Android release) player".
 */
public final class SystemUtils {
    public static final int SDK_LEVEL = Build.VERSION.SDK_INT;

    private SystemUtils() {
    }

    public static String buildUserAgent(Context context, String applicationName) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return applicationName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/1.0";
    }
}
