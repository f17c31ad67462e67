// Stand-in for OneSignal IApplicationService (library com.onesignal core, renamed); no member is called.
package application;

public interface ApplicationService {
}
