package lantevik.welmetro.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.callback.AppActivationCallback;
import app.lifecycle.NoticeLifecycleCallbacks;
import app.main.AccountSettings;
import app.player.PlaybackHelper;
import app.speedtest.TaskRunnable;
import app.ui.AppUtils;

import util.DnsCheckListener;

/**
 * The application: registers the screens' lifecycle work (NoticeLifecycleCallbacks) and keeps
 * an activated device under watch, on each resume and every 10 minutes (TaskRunnable 4), at most
 * once per 10 minutes: the device status again (AppActivationCallback) and, for a signed-in
 * server account, the saved server with its failover (BackgroundTask 5).
 */
public class MyApplication extends Application implements DnsCheckListener {

    public static final long CHECK_INTERVAL = 600000L;

    public static Activity currentActivity = null;
    /** The server address changed: the home screen reloads on its next resume. */
    public static boolean needsReload = false;
    public static boolean isCheckDone = false;
    /** When the last check ran; 0 makes the next one due. */
    public static long lastCheckTime = 0L;

    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new NoticeLifecycleCallbacks(this));
        handler.postDelayed(new TaskRunnable(this, 4), CHECK_INTERVAL);
    }

    public static void handleActivityResumed(MyApplication application, Activity activity) {
        checkActivity(application, activity);
    }

    /**
     * The watch for this screen. Not on the screens that check by themselves, and not for a
     * device that was never activated (the launcher keeps it on the activation screen).
     */
    public static void checkActivity(MyApplication application, Activity activity) {
        long now = System.currentTimeMillis();
        if (activity instanceof LauncherActivity || activity instanceof ActivationActivity
                || activity instanceof DialogActivity || now - lastCheckTime < CHECK_INTERVAL
                || !AppUtils.isNetworkAvailable(application) || !AppUtils.isDeviceLinked(application)) {
            return;
        }
        lastCheckTime = now;
        AppUtils.sendRequest(application, "device_status", "", new AppActivationCallback(application));
        AccountSettings settings = new AccountSettings(application, 2);
        String type = settings.getLoginType();
        if (settings.isLoggedIn() && (type.equals("one_ui") || type.equals("stream"))) {
            PlaybackHelper.start(application, application.handler, application);
        }
    }

    /** The checks passed: the screen goes on, reloaded first if the server changed. */
    public void proceed() {
        if (needsReload && AppUtils.isBestProActive(currentActivity)) {
            reload();
        }
    }

    public void reload() {
        needsReload = false;
        if (currentActivity != null && !currentActivity.isFinishing()) {
            currentActivity.recreate();
        }
    }

    @Override
    public void onDnsChecked(boolean changed) {
        if (changed) {
            needsReload = true;
            proceed();
        }
    }
}
