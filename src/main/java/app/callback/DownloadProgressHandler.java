package app.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.decoder.CallbackDispatcher;
import app.speedtest.TaskRunnable;
import lantevik.welmetro.activity.DownloadService;

/**
 * A handler on the main thread for an owner picked by kind. Kind 6: a download's progress
 * (DownloadProgressTracker), which reports from the download thread: 1 the download started,
 * 2 its progress (the "percent" fraction), 3 the end; each goes on to the service.
 */
public final class DownloadProgressHandler extends Handler {
    public final Object owner;
    public final int kind;

    public DownloadProgressHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (kind) {
            case 6:
            default:
                DownloadProgressTracker tracker = (DownloadProgressTracker) owner;
                switch (msg.what) {
                    case 1: {
                        CallbackDispatcher callback = (CallbackDispatcher) tracker.playbackParams;
                        DownloadService service = (DownloadService) ((TaskRunnable) callback.target).target;
                        Message started = service.progressHandler.obtainMessage();
                        started.what = 0;
                        service.progressHandler.sendMessage(started);
                        break;
                    }
                    case 2:
                        tracker.notifyPercent(msg.getData().getFloat("percent"));
                        break;
                    case 3:
                        tracker.notifyPercent(1.0F);
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
                break;
        }
    }
}
