/*
 * Runs the device activation screen. The launching Intent's status extra picks a layout through
 * applyStatus. The user enters a code, which submitCode normalizes, checks and sends as a
 * device_link request. openLauncher leaves for LauncherActivity with the whole task cleared. Two
 * flags are shared across these methods: loading marks a request in flight and pending marks an
 * approval wait. The progress bar shows while either is set. While pending, statusPoller is posted
 * on the main-thread handler 5 s later, posted again on resume, and removed on pause, on leaving
 * pending and in openLauncher.
 */
package lantevik.welmetro.activity;

import app.click.MultiActionClickListener;

import app.ui.AppUtils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.theme.ThemedActivity;

import java.util.Locale;

import app.speedtest.TaskRunnable;

import app.callback.ButtonClickListener;
import app.callback.EditorActionListener;
import app.callback.LinkResultCallback;

import lantevik.welmetro.R;

public class ActivationActivity extends ThemedActivity {

    public static final int FLAG_NONE = 0;

    public EditText codeInput;
    public Button checkButton, retryButton;
    public ProgressBar progressBar;
    public TextView titleView, messageView, errorView, helpView, footerView;

    /**
     * 0 == 1 is false, so both flags start false.
     */
    public boolean loading = FLAG_NONE == 1;
    public boolean pending = FLAG_NONE == 1;
    /**
     * Bound to the main looper, so the posted poller runs on the UI thread where views can be
     * touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskRunnable statusPoller = new TaskRunnable(this, 2);

    @Override
    public final void onCreate(
            final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ff_activity_activation);
        AppUtils.setupNavigationBar(this);
        AppUtils.setupKeyboard(this);

        titleView = findViewById(R.id.txt_title);
        messageView = findViewById(R.id.txt_message);
        errorView = findViewById(R.id.txt_code_error);
        codeInput = findViewById(R.id.edt_code);
        checkButton = findViewById(R.id.btn_check);
        retryButton = findViewById(R.id.btn_retry);
        progressBar = findViewById(R.id.progress_activation);
        helpView = findViewById(R.id.txt_help);
        footerView = findViewById(R.id.txt_footer);

        helpView.setOnClickListener(new ButtonClickListener(this, 0));
        ((TextView) findViewById(R.id.txt_app_name)).setText(AppUtils.getAppName(this));
        AppUtils.bindAppLogo(this,
                (ImageView) findViewById(R.id.iv_app_logo),
                (TextView) findViewById(2131361840));

        // On wide screens, cap the content column width
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // widthPixels divided by density is the width in dp. A 1920 px screen at density 2.0 is
        // 960 dp, which is above 640, so the column is set to 560 × 2.0 = 1120 px. Narrower
        // screens keep the layout's own width.
        if (dm.widthPixels / dm.density > 640) {
            View content = findViewById(R.id.ll_content);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) content.getLayoutParams();
            lp.width = (int) (560 * dm.density);
            content.setLayoutParams(lp);
        }

        checkButton.setOnClickListener(new ButtonClickListener(this, 1));
        retryButton.setOnClickListener(new ButtonClickListener(this, 2));
        codeInput.setOnEditorActionListener(new EditorActionListener(this, 0));

        String status           = getIntent().getStringExtra("status");
        // Without a real status, the stored link is reset
        if (status == null || "unlinked".equals(status)) {
            AppUtils.resetDeviceLink(this);
        }
        getIntent().getStringExtra("message");
        // A null status is treated as "unlinked", which the switch in applyStatus sends to its
        // default invalid-code texts.
        applyStatus(status != null ? status : "unlinked");
    }

    public final void applyStatus(String status) {
        boolean isPending = "pending".equals(status);
        pending = isPending;

        // The code input is hidden while waiting for approval
        codeInput.setVisibility(isPending ? View.GONE : View.VISIBLE);
        checkButton.setVisibility(isPending ? View.GONE : View.VISIBLE);
        footerView.setVisibility(isPending ? View.GONE : View.VISIBLE);

        // Free-trial QR code
        View trialView = findViewById(R.id.ll_trial);
        // The trial panel is optional in the layout, so this whole block is skipped when it is
        // absent.
        if (trialView != null) {
            boolean showTrial = !isPending;
            int trialDays = FLAG_NONE;
            // A missing or non-numeric trial_days value leaves 0, because the parse exception is
            // swallowed.
            try { trialDays = Integer.parseInt(AppUtils.getConfigValue(ActivationActivity.this, "trial_days")); } catch (Exception ignored) {}
            // With a positive trial length, the fixed register link with a referral parameter is
            // used. Otherwise the configured portal_url is used, and if that is empty, the plain
            // register link.
            String trialUrl = trialDays > 0
                    ? "https://portal.example/cliente/register?ref=app"
                    : AppUtils.getConfigValue(ActivationActivity.this, "portal_url");
            if (trialUrl.isEmpty()) trialUrl = "https://portal.example/cliente/register";
            // The QR bitmap is built only while the image view is still empty, so later calls
            // reuse it. If createQrCode returns null, the panel is hidden. In the pending state
            // the panel is hidden anyway.
            if (!isPending && ((ImageView) findViewById(R.id.iv_trial_qr)).getDrawable() == null) {
                Bitmap qr = AppUtils.createQrCode(360, trialUrl);
                if (qr != null) ((ImageView) findViewById(R.id.iv_trial_qr)).setImageBitmap(qr);
                else showTrial = false;
            }
            // Tapping the panel hands the listener the same URL that the QR code encodes.
            trialView.setOnClickListener(new MultiActionClickListener(this, 4, trialUrl));
            int trialDaysLabel = FLAG_NONE;
            try { trialDaysLabel = Integer.parseInt(AppUtils.getConfigValue(ActivationActivity.this, "trial_days")); } catch (Exception ignored) {}
            TextView trialTitle = findViewById(R.id.txt_trial_title);
            TextView trialWhatsapp = findViewById(R.id.txt_trial_whatsapp);
            // With a positive count, e.g. 7, the title and message are formatted with that number.
            // Otherwise both fall back to fixed string resources. If either view is missing,
            // neither text is changed.
            if (trialDaysLabel > 0 && trialTitle != null && trialWhatsapp != null) {
                trialTitle.setText(getString(R.string.trial_title_n, trialDaysLabel));
                trialTitle.setTextColor(0xFF4ADE80); // highlighted
                trialWhatsapp.setText(getString(R.string.trial_send_whatsapp_n, trialDaysLabel));
            } else if (trialTitle != null && trialWhatsapp != null) {
                trialTitle.setText(2131886131);
                trialTitle.setTextColor(0xFFFFD56B);
                trialWhatsapp.setText(2131886112);
            }
            trialView.setVisibility(showTrial ? View.VISIBLE : View.GONE);
        }
        // The WhatsApp row is hidden here whatever the status.
        View whatsappHidden = findViewById(R.id.ll_whatsapp);
        if (whatsappHidden != null) whatsappHidden.setVisibility(View.GONE);
        helpView.setVisibility(isPending ? View.VISIBLE : View.GONE);
        retryButton.setText(isPending ? R.string.act_btn_refresh : R.string.act_btn_retry);
        // Checks loading too, so a request still in flight keeps the bar visible after leaving
        // pending.
        progressBar.setVisibility(isPending || loading ? View.VISIBLE : View.GONE);

        // Poll while waiting for approval; stop otherwise
        handler.removeCallbacks(statusPoller);
        // The callbacks were just removed, so at most one poll is queued even when applyStatus
        // runs again while a poll is waiting.
        if (isPending) {
            handler.postDelayed(statusPoller, 5000);
            // While pending, focus goes to the refresh button. Outside pending, only TV devices
            // move focus to the code field.
            retryButton.requestFocus();
        } else if (AppUtils.isTvDevice(this)) {
            codeInput.requestFocus();
        }

        // Only "pending" and "expired" have their own texts. "unlinked" and any other value use
        // the invalid-code texts.
        switch (status) {
            case "pending":
                titleView.setText(R.string.act_title_pending);
                messageView.setText(R.string.act_msg_pending);
                break;
            case "expired":
                titleView.setText(R.string.act_title_expired);
                messageView.setText(R.string.act_msg_expired);
                break;
            default:
                titleView.setText(R.string.act_title_invalid);
                messageView.setText(R.string.act_msg_invalid);
                break;
        }
    }

    public final void submitCode() {
        // Ignored while a request is in flight, so repeated taps cannot send a second request.
        if (loading) return;
        // Normalize: keep only A–Z and 0–9
        String rawCode = codeInput.getText().toString();
        // For example, "ab-cd ef" becomes "ABCDEF". The normalized text is written back and the
        // cursor put at its end, so the user sees exactly what will be sent.
        String code = rawCode != null ? rawCode.toUpperCase(Locale.US).replaceAll("[^A-Z0-9]", "") : "";
        codeInput.setText(code);
        codeInput.setSelection(code.length());
        // Only exactly six letters or exactly eight digits are accepted. "ABCDEF" and "12345678"
        // pass, while "ABC123" or seven digits fail with the invalid-code message and nothing is
        // sent.
        if (!code.matches("[A-Z]{6}") && !code.matches("[0-9]{8}")) {
            showError(getString(R.string.error_code_invalid));
            return;
        }
        if (!AppUtils.isNetworkAvailable(this)) {
            showError(getString(R.string.error_no_internet));
            return;
        }
        // Passes "" because 0 == 1 is false, and showError hides the error view for an empty
        // message.
        showError(FLAG_NONE == 1 ? null : "");
        // Both buttons are disabled before the request goes out, and the LinkResultCallback
        // receives its result.
        setLoading(true);
        AppUtils.sendRequest(ActivationActivity.this, "device_link", code, new LinkResultCallback(this, 1));
    }

    public final void setLoading(boolean isLoading) {
        loading = isLoading;
        // The bar stays visible while pending even after loading ends, matching applyStatus.
        progressBar.setVisibility(isLoading || pending ? View.VISIBLE : View.GONE);
        checkButton.setEnabled(!isLoading);
        retryButton.setEnabled(!isLoading);
    }

    public final void showError(String message) {
        errorView.setText(message);
        // Both null and "" hide the view, so either one clears a shown error.
        errorView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void openLauncher() {
        // Clearing pending and the queued poll keeps onResume from posting the poller again for
        // this finishing activity.
        pending = FLAG_NONE == 1;
        handler.removeCallbacks(statusPoller);
        Intent intent = new Intent(this, LauncherActivity.class);
        intent.putExtra("activation_ok", true);
        // NEW_TASK with CLEAR_TASK starts the launcher in a fresh task, so Back from it cannot
        // return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Polling restarts only in the pending state. Removing first avoids a second queued copy.
        if (pending) {
            handler.removeCallbacks(statusPoller);
            handler.postDelayed(statusPoller, 5000);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Polling stops while the screen is not in the foreground, and onResume restarts it if
        // still pending.
        handler.removeCallbacks(statusPoller);
    }
}
