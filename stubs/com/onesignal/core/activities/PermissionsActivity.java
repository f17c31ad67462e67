// Stand-in for OneSignal PermissionsActivity (library com.onesignal core): a takes the permission answer and closes the screen.
package com.onesignal.core.activities;

public class PermissionsActivity extends android.app.Activity {
    public int[] grantResults;

    public static void a(PermissionsActivity activity, String[] permissions, int[] grantResults) {
        activity.grantResults = grantResults;
        activity.finish();
    }
}
