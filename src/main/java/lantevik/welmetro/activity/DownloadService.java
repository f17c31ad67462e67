package lantevik.welmetro.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;

import app.item.DownloadItem;
import app.main.DispatchHolder;
import app.speedtest.TaskRunnable;
import connection.RealCall;
import http.HttpClient;

import lantevik.welmetro.R;

/**
 * Downloads movies and episodes one after another. A start intent queues one video (extras
 * "download_url", "download_title", optional "download_cover" and "download_id"); the queue is
 * five parallel lists, head first. TaskRunnable 3 fetches the head, CallbackDispatcher saves it
 * through {@link #storage} (the encrypting saver) into files/temp and starts the next; the
 * progress (DownloadProgressTracker) shows in a notification.
 */
public class DownloadService extends Service {

    private static final String CHANNEL_ID = "downloads";
    private static final int NOTIFICATION_ID = 7001;

    /** The queue, parallel by index: the URLs, the items, file names, titles and folders. */
    public static final ArrayList downloadUrls = new ArrayList();
    public static final ArrayList downloadItems = new ArrayList();
    public static final ArrayList fileNames = new ArrayList();
    public static final ArrayList titles = new ArrayList();
    public static final ArrayList filePaths = new ArrayList();

    /** Saves a downloaded body, encrypted, and records the download (kind 9). */
    public DispatchHolder storage;
    public HttpClient client;
    public RealCall call;
    public Thread thread;
    /** TRUE while no download runs. */
    public Boolean isFinished = Boolean.TRUE;
    /** TRUE once a download of the running queue could not be saved: the closing line says so. */
    public Boolean saveFailed = Boolean.FALSE;
    /** TRUE once the service is stopped: progress is no longer shown. */
    public Boolean isStopped = Boolean.FALSE;

    /** what 2: the queue is done (obj "0"), with every download saved unless saveFailed. */
    public Handler handler;
    /** what 0: a download started; what 1: its progress in percent (obj, e.g. "45"). */
    public Handler progressHandler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager != null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.tools_download_channel), NotificationManager.IMPORTANCE_LOW));
        }
        storage = new DispatchHolder(this);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2) {
                    notifyState(getString(Boolean.TRUE.equals(saveFailed)
                            ? R.string.tools_download_failed : R.string.tools_download_done), -1);
                    stopSelf();
                }
            }
        };
        progressHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Reports that arrive after the queue ended would hide the "finished" line.
                if (Boolean.TRUE.equals(isFinished) || downloadUrls.isEmpty()) {
                    return;
                }
                if (msg.what == 0) {
                    notifyState(currentTitle(), 0);
                } else if (msg.what == 1) {
                    int percent;
                    try {
                        percent = Integer.parseInt(String.valueOf(msg.obj));
                    } catch (NumberFormatException e) {
                        percent = 0;
                    }
                    notifyState(currentTitle(), Math.max(0, Math.min(100, percent)));
                }
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("download_url");
        if (url == null || url.trim().isEmpty()) {
            if (downloadUrls.isEmpty()) {
                stopSelf();
            }
            return START_NOT_STICKY;
        }
        String title = intent.getStringExtra("download_title");
        if (title == null || title.trim().isEmpty()) {
            title = url.substring(url.lastIndexOf('/') + 1);
        }
        DownloadItem item = new DownloadItem(title, url);
        String id = intent.getStringExtra("download_id");
        item.id = id == null ? "" : id;
        String cover = intent.getStringExtra("download_cover");
        item.cover = cover == null ? "" : cover;

        File folder = new File(getExternalFilesDir("").getAbsolutePath() + File.separator + "temp");
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        synchronized (DownloadService.class) {
            downloadItems.add(item);
            fileNames.add("dl" + System.currentTimeMillis());
            titles.add(title);
            filePaths.add(folder.getAbsolutePath());
            downloadUrls.add(url);
        }
        // One download runs at a time; the running one starts the next when it ends.
        if (!Boolean.FALSE.equals(isFinished)) {
            isFinished = Boolean.FALSE;
            saveFailed = Boolean.FALSE;
            thread = new Thread(new TaskRunnable(this, 3));
            thread.start();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        isStopped = Boolean.TRUE;
        if (call != null && !Boolean.TRUE.equals(isFinished)) {
            call.cancel();
        }
        super.onDestroy();
    }

    private String currentTitle() {
        synchronized (DownloadService.class) {
            return titles.isEmpty() ? "" : String.valueOf(titles.get(0));
        }
    }

    /** The download notification: the title with its progress, or a line without one (-1). */
    private void notifyState(String text, int percent) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.drawable.app_logo)
                .setContentTitle(percent < 0 ? text : getString(R.string.tools_downloading, text))
                .setOnlyAlertOnce(true);
        if (percent >= 0) {
            builder.setProgress(100, percent, false).setContentText(percent + "%").setOngoing(true);
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
