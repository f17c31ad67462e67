// Stand-in for OneSignal GmsLocationController (library com.onesignal location, renamed): without the GMS location library it cannot start.
package com.onesignal.location.internal.controller.impl;

public final class m_2 extends A_2 {
    public m_2(application.ApplicationService applicationService, z_2 fusedLocationApi) {
    }
}
