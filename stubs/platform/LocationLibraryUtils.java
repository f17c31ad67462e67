// Stand-in for OneSignal LocationUtils (library com.onesignal location, renamed): whether the GMS or HMS location library is present.
package platform;

public final class LocationLibraryUtils {
    public static final LocationLibraryUtils INSTANCE = new LocationLibraryUtils();

    public boolean hasGMSLocationLibrary() {
        return hasClass("com.google.android.gms.location.LocationListener");
    }

    public boolean hasHMSLocationLibrary() {
        return hasClass("com.huawei.hms.location.LocationCallback");
    }

    private static boolean hasClass(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
