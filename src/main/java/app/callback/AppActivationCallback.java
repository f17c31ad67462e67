/*
 * Handles activation results for MyApplication: onResult either runs a further check through
 * AppUtils.runCheck with a fresh instance as its listener, or opens ActivationActivity;
 * onValueChanged marks the check done and lets the application proceed.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;

import lantevik.welmetro.activity.ActivationActivity;
import lantevik.welmetro.activity.MyApplication;

import app.ui.ActionResult;
import app.ui.AppUtils;
import app.ui.ResultCallback;
import app.ui.ValueListener;

public final class AppActivationCallback implements ResultCallback, ValueListener {

    public final MyApplication application;

    public AppActivationCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onValueChanged(boolean isLiveTvAllow) {
        MyApplication application = this.application;
        // A true value while AppUtils.isAllowed is unset does nothing, not even setting
        // isCheckDone.
        if (!isLiveTvAllow || AppUtils.isAllowed) {
            MyApplication.isCheckDone = true;
            Activity activity = MyApplication.currentActivity;
            // With no current activity, or an inactive one, the check still counts as done but
            // proceed is not called.
            if (activity != null && AppUtils.isActivityActive(activity)) {
                application.proceed();
            }
        }
    }

    @Override
    public void onResult(ActionResult result) {
        MyApplication application = this.application;
        // Failed results are dropped with no further check and no navigation.
        if (result.success) {
            if ("active".equals(result.status)) {
                if (AppUtils.shouldCheck(application)) {
                    AppUtils.runCheck(application, false, new AppActivationCallback(application));
                }
            } else {
                Intent intent = new Intent(application.getApplicationContext(), ActivationActivity.class);
                intent.putExtra("status", result.status);
                intent.putExtra("message", result.message);
                // NEW_TASK lets the application context start an activity; CLEAR_TASK removes the
                // activities already in that task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
            }
        }
    }
}
