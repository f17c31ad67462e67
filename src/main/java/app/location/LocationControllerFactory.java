/*
 * Builds a location controller from a service provider by checking the device type and which
 * location library is present. The shared INSTANCE is a one-argument Kotlin function; the untyped
 * invoke casts its argument and forwards to the typed one. Devices of Android type with the GMS
 * library get m_2, Huawei-type devices with the HMS library get y_2, and all others get A_2.
 */
package app.location;

import application.ApplicationService;

import com.onesignal.core.internal.device.impl.b_2;
import com.onesignal.location.internal.controller.impl.A_2;
import com.onesignal.location.internal.controller.impl.m_2;
import com.onesignal.location.internal.controller.impl.y_2;
import com.onesignal.location.internal.controller.impl.z_2;

import device.DeviceTypeService;

import kotlin.jvm.functions.Function1;

import platform.LocationLibraryUtils;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import services.ServiceProvider;

public final class LocationControllerFactory extends Lambda implements Function1 {
    public static final LocationControllerFactory INSTANCE = new LocationControllerFactory();

    public LocationControllerFactory() {
        // Declares an arity of one, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((ServiceProvider) o);
    }

    // Picks the location controller matching the device type and the available location library.
    public final LocationController invoke(ServiceProvider it) {
        // Throws at once if the provider is null, before any service lookup.
        Intrinsics.checkNotNullParameter(it, "it");
        b_2 deviceService = (b_2) it.getService(DeviceTypeService.class);
        // The GMS branch is tested first, so it wins if both branches could match.
        if ((deviceService.isAndroidDeviceType()) && LocationLibraryUtils.INSTANCE.hasGMSLocationLibrary()) {
            return new m_2(
                    (ApplicationService) it.getService(ApplicationService.class),
                    (z_2) it.getService(z_2.class));
        }
        if ((deviceService.isHuaweiDeviceType()) && LocationLibraryUtils.INSTANCE.hasHMSLocationLibrary()) {
            return new y_2((ApplicationService) it.getService(ApplicationService.class));
        }
        // Fallback needs no services from the provider.
        return new A_2();
    }
}
