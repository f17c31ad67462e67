package app.speedtest;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import download.TransferListener;
import download.TransferReport;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.NetworkSpeedActivity;

/**
 * Listens to the download of a speed test (SpeedTestTask): each report goes into the test's
 * ProgressModel (the rate in bits per second) and TaskRunnable of this mode then shows it on
 * the screen's thread. When the download ends the start button shows again.
 */
public final class SpeedTestCallback implements TransferListener {
    public final SpeedTestTask task;
    public final int mode;

    public SpeedTestCallback(SpeedTestTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void onProgress(float percent, TransferReport report) {
        ProgressModel model = SpeedTest.getProgressModel(task.owner);
        model.progressDownload = percent;
        model.progressTotal = percent;
        model.downloadSpeed = report.transferRateBit;
        task.owner.activity.runOnUiThread(new TaskRunnable(this, mode));
    }

    @Override
    public void onCompletion(TransferReport report) {
        ProgressModel model = SpeedTest.getProgressModel(task.owner);
        model.progressDownload = 100f;
        model.progressTotal = 100f;
        model.downloadSpeed = report.transferRateBit;
        final Activity activity = task.owner.activity;
        activity.runOnUiThread(new TaskRunnable(this, mode));
        task.owner.current++;
        activity.runOnUiThread(() -> showStart(activity));
    }

    @Override
    public void onError(final String message) {
        final Activity activity = task.owner.activity;
        activity.runOnUiThread(() -> {
            Toast.makeText(activity, activity.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            showStart(activity);
        });
    }

    /** The test is over: the start button shows again, the gauge keeps the result. */
    private static void showStart(Activity activity) {
        if (activity instanceof NetworkSpeedActivity && !activity.isFinishing()) {
            ((NetworkSpeedActivity) activity).startLayout.setVisibility(View.VISIBLE);
        }
    }
}
