// Stand-in for OneSignal HmsLocationController (library com.onesignal location, renamed): without the HMS location library it cannot start.
package com.onesignal.location.internal.controller.impl;

public final class y_2 extends A_2 {
    public y_2(application.ApplicationService applicationService) {
    }
}
