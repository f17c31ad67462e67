// Stand-in for OneSignal ServiceProvider (library com.onesignal core, renamed).
package services;

public interface ServiceProvider {
    Object getService(Class type);
}
