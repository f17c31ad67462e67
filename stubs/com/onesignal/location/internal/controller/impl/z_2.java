// Stand-in for OneSignal's fused-location API wrapper (library com.onesignal location, renamed); only the type is named.
package com.onesignal.location.internal.controller.impl;

public final class z_2 {
}
