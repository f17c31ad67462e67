package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import app.base.BaseActivity;
import app.callback.NetworkSpeedClickListener;
import app.ui.AppUtils;

import lantevik.welmetro.R;

/**
 * Speed test: the start button downloads the test file (DeferredAction 5, app.speedtest); while
 * it runs the needle turns to the measured speed and the download and total speeds show in
 * Mbps (TaskRunnable, CallbackDispatcher, NetworkSpeedUpdater).
 */
public class NetworkSpeedActivity extends BaseActivity {

    /** The needle's angle for the speed being shown (degrees, 0 at the top of the dial). */
    public static float currentAngle;
    /** The needle's angle before the last download report; its animation starts there. */
    public static float previousAngle;
    /** The needle's angle after the last total-speed report. */
    public static float lastAngle;

    /** The dial's marks, in Mbps, one every 30 degrees from -120 to +120. */
    private static final float[] SCALE = {0f, 1f, 5f, 10f, 20f, 30f, 50f, 75f, 100f};
    private static final float START_ANGLE = -120f;
    private static final float STEP_ANGLE = 30f;

    public View startLayout;
    public View progressLayout;
    public View resultLayout;
    public ImageView imageNeedle;
    public TextView textDownloadSpeed;
    public TextView textTotalSpeed;

    @Override
    public int getLayoutResource() {
        return R.layout.tools_network_speed;
    }

    /** The needle's angle for a speed in Mbps: 0 Mbps at -120 degrees, 100 Mbps and more at +120. */
    public static float needleAngle(float mbps) {
        if (!(mbps > 0f)) {
            return START_ANGLE;
        }
        for (int i = 1; i < SCALE.length; i++) {
            if (mbps <= SCALE[i]) {
                float part = (mbps - SCALE[i - 1]) / (SCALE[i] - SCALE[i - 1]);
                return START_ANGLE + STEP_ANGLE * (i - 1 + part);
            }
        }
        return START_ANGLE + STEP_ANGLE * (SCALE.length - 1);
    }

    /** A speed in Mbps as text, e.g. "12.34 Mbps". */
    public static String formatSpeed(double mbps) {
        return String.format(Locale.US, "%.2f Mbps", mbps);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyLocale(this);
        AppUtils.applyTheme(this);
        AppUtils.applyFullscreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));

        findViewById(R.id.bt_back).setOnClickListener(new NetworkSpeedClickListener(this, 0));
        if (AppUtils.isTv(this)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        startLayout = findViewById(R.id.ll_speed_start);
        progressLayout = findViewById(R.id.ll_speed_progress);
        resultLayout = findViewById(R.id.tools_speed_result);
        imageNeedle = findViewById(R.id.tools_speed_needle);
        textDownloadSpeed = findViewById(R.id.tools_speed_download);
        textTotalSpeed = findViewById(R.id.tools_speed_total);

        // A new screen starts with the needle at zero.
        currentAngle = needleAngle(0f);
        previousAngle = currentAngle;
        lastAngle = currentAngle;
        imageNeedle.setRotation(currentAngle);

        View start = findViewById(R.id.tools_speed_start);
        start.setOnClickListener(new NetworkSpeedClickListener(this, 1));
        start.requestFocus();
    }
}
