// Stand-in for OneSignal IDeviceService (library com.onesignal core, renamed).
package device;

public interface DeviceTypeService {
    boolean isAndroidDeviceType();
    boolean isHuaweiDeviceType();
}
