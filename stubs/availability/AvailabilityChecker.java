// Stand-in for Play services GoogleApiAvailabilityLight (library com.google.android.gms:play-services-basement, renamed): 0 usable, 1 missing, 2 update required.
package availability;

import android.content.Context;

public class AvailabilityChecker {
    public int check(Context context, int minApkVersion) {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode >= minApkVersion ? 0 : 2;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
