// Stand-in for firebase-messaging ProxyNotificationInitializer (library com.google.firebase:firebase-messaging, renamed): y needs Play services, so it sets nothing up.
package V7;

public final class l_2 {
    public static boolean y(android.content.Context context) {
        return false;
    }
}
