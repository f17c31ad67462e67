// Stand-in for Play services GoogleApiAvailabilityLight (library com.google.android.gms:play-services-basement, renamed).
package availability;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether Play services are usable: 0 success, 1 missing, 2 update required.
 */
public class AvailabilityChecker {
    public int check(Context context, int minApkVersion) {
        try {
            int version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            return version >= minApkVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
