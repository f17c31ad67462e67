/*
 * Holds the target URL, listener and shared progress state for a speed test. startTest installs a
 * fresh progress model with every progress and speed field zeroed, then starts a SpeedTestTask in
 * mode 0.
 */
package app.speedtest;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import java.math.BigDecimal;

import app.decoder.CallbackDispatcher;

@SuppressWarnings("unused")
public final class SpeedTest {
    public Activity activity;
    public String url;
    public int total;
    public int current;
    public CallbackDispatcher listener;
    public ProgressModel progressModel;

    /**
     * Static accessor used by the update runnables; it throws an uninitialized-property exception
     * until startTest has set the model.
     */
    public static final ProgressModel getProgressModel(SpeedTest speedTest) {
        ProgressModel progressModel = speedTest.progressModel;
        if (progressModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressModel");
            throw null;
        }
        return progressModel;
    }

    public final void startTest() {
        ProgressModel progressModel = new ProgressModel();
        progressModel.progressTotal = 0.0f;
        progressModel.progressDownload = 0.0f;
        progressModel.progressUpload = 0.0f;
        progressModel.uploadSpeed = new BigDecimal(0);
        progressModel.downloadSpeed = new BigDecimal(0);
        // Set before the task runs, because the runnables read the model through getProgressModel
        // and would throw while it is null.
        this.progressModel = progressModel;
        new SpeedTestTask(this, 0).execute();
    }
}
