// Stand-in for OneSignal DeviceService (library com.onesignal core, renamed): Huawei when made by Huawei without Play services.
package com.onesignal.core.internal.device.impl;

public final class b_2 implements device.DeviceTypeService {
    @Override
    public boolean isAndroidDeviceType() {
        return !isHuaweiDeviceType();
    }

    @Override
    public boolean isHuaweiDeviceType() {
        return "huawei".equalsIgnoreCase(android.os.Build.MANUFACTURER)
                && !platform.LocationLibraryUtils.INSTANCE.hasGMSLocationLibrary();
    }
}
