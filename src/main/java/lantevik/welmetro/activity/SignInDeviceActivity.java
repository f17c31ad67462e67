/*
 * Shows this device's id and the list of entries loaded for it, and signs in with a chosen entry.
 * onCreate binds the views and calls loadDevices. loadDevices starts DeviceLoadTask with a
 * CallbackDispatcher when the network is up; otherwise it shows a toast and the empty state.
 * registerDevice sends a login request built from a DeviceItem through SignInTask. updateView
 * shows either the list or an empty state: a QR panel when an upload URL is configured, or a
 * tap-to-enter panel otherwise. The QR panel schedules one delayed retry through handler,
 * retryScheduled and retryRunnable, and onDestroy clears them.
 */
package lantevik.welmetro.activity;

import iptv.DeviceLoadTask;
import app.iptv.SignInTask;

import app.base.BaseActivity;

import app.ui.AppUtils;

import app.dialog.LoadingDialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.main.AppDialogs;
import main.DeviceRegistrar;
import app.main.ApiHelper;
import app.main.AccountSettings;

import app.decoder.CallbackDispatcher;

import app.callback.DeferredAction;

import app.ui.IndexedClickListener;

import app.click.MultiActionClickListener;

import app.toast.ToastHelper;

import model.DeviceItem;

import lantevik.welmetro.R;

import recycler.RecyclerHelper;

public class SignInDeviceActivity extends BaseActivity {

    /**
     * Shown as "N/A" only until onCreate replaces it with AppUtils.getDeviceId.
     */
    public String       deviceId = "N/A";
    public LoadingDialog loadingDialog;
    public ApiHelper     deviceStore;
    public AccountSettings preferences;

    public ArrayList devices;
    public RecyclerView        deviceList;
    public FrameLayout         container;
    public ProgressBar         progressBar;

    /** Handler for the delayed refresh of the device list */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set when the retry is posted and cleared in onDestroy. While it is true and the container
     * already has children, updateView leaves the panel as it is.
     */
    public boolean retryScheduled = false;

    /**
     * The runnable posted after five seconds. onDestroy passes this same instance to
     * removeCallbacks, which is why it is a single final field.
     */
    public final DeferredAction retryRunnable = new DeferredAction(this,10);

    @Override
    public final int getLayoutResource() {
        return R.layout.a_signin_device;
    }

    @Override
    public final void onBackPressed() {
        // The exit dialog shows when "auto" is true, as when coming from SelectPlayerActivity, or
        // when no account is logged in. Otherwise, as after UsersListActivity with a logged-in
        // account, the activity just finishes.
        if (getIntent().getBooleanExtra("auto", false) || !preferences.isLoggedIn()) {
            AppDialogs.showExitDialog(SignInDeviceActivity.this);
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.setupWindow(this);

        AppUtils.setupDisplay(this);

        AppUtils.setupTheme(this);

        AppUtils.setupInput(this);

        findViewById(R.id.container).setBackgroundResource(AppUtils.getBackgroundResource(this));

        loadingDialog = new LoadingDialog(this);
        deviceId    = AppUtils.getDeviceId(this);

        // set device id
        ((TextView)findViewById(R.id.tv_footer_id)).setText("ID - " + deviceId);

        deviceStore = new ApiHelper(this, 5);
        preferences = new AccountSettings(this, 2);

        devices         = new ArrayList<>();
        container       = findViewById(R.id.empty);

        progressBar     = findViewById(R.id.pb_frag_cat);
        deviceList      = findViewById(R.id.rv_live);
        deviceList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        deviceList.setLayoutManager(linearLayoutManager);
        RecyclerHelper.configure(deviceList);
        deviceList.setHasFixedSize(true);
        deviceList.setNestedScrollingEnabled(false);

        // Called after every view is bound, because the offline path calls updateView at once and
        // that touches progressBar and container.
        loadDevices();

        findViewById(R.id.btn_add_user).setVisibility(View.GONE);
    }

    public final void loadDevices() {
        if (AppUtils.isNetworkAvailable(this)) {
            // The two flags work out as follows: "fresh" true gives (true, true); otherwise "auto"
            // true gives (false, false) and "auto" false gives (false, true).
            boolean isFresh = getIntent().getBooleanExtra("fresh", false);
            new DeviceLoadTask(new CallbackDispatcher(this,10), deviceStore.getDeviceRequest(isFresh, isFresh || !getIntent().getBooleanExtra("auto", false))).execute();
        } else {
            // With no network, devices stays empty, so updateView shows the empty state at once.
            ToastHelper.show(this, getString(R.string.error_network_not_available),Toast.LENGTH_SHORT);
            updateView();
        }
    }

    public final void registerDevice(DeviceItem item) {
        if (AppUtils.isNetworkAvailable(this)){
            // DeviceRegistrar receives the chosen item, 16 and false. The login request is built
            // from the item's username and password and sent to item.url.
            new SignInTask(new DeviceRegistrar(this, item, 16, false),
                    item.url, ApiHelper.getLoginRequest(item.username, item.password)).execute();
        } else { // no network
            Toast.makeText(this, getString(R.string.error_network_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    public final void updateView() {
        // Any item in devices shows the list and hides both the spinner and the empty container.
        if (!devices.isEmpty()) {
            deviceList.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);

            // If retry already scheduled and container already has content, skip rebuild
            if (retryScheduled && container.getChildCount() > 0) {
                return;
            }

            container.removeAllViews();

            // getConfigValue must return a non-null string, since isEmpty is called on it
            // directly; an empty value selects the plain tap-to-enter view.
            String uploadUrl = AppUtils.getConfigValue(this, "upload_url");
            if (!uploadUrl.isEmpty()) {
                // Show the upload URL with its QR code
                FrameLayout root = container;
                // Sizes are given in dp and multiplied by the display density. At density 2.0, for
                // example, the side padding is 48 px, the vertical padding 32 px and the QR box
                // 340 px square.
                float dp = getResources().getDisplayMetrics().density;

                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setGravity(Gravity.CENTER);
                int pad = (int)(24 * dp);
                int pad8 = (int)(16 * dp);
                layout.setPadding(pad, pad8, pad, pad8);

                // Title
                TextView title = new TextView(this);
                title.setText(R.string.status_expired);
                title.setTextColor(Color.parseColor("#FFD56B"));
                title.setTextSize(20);
                title.setTypeface(null, Typeface.BOLD);
                title.setGravity(Gravity.CENTER);
                layout.addView(title);

                // QR Code image
                android.widget.ImageView qr = new android.widget.ImageView(this);
                // The bitmap is requested at 480 and scaled into the 170 dp box. If generation
                // returns null, the white padded box is still shown, empty.
                android.graphics.Bitmap qrBitmap = AppUtils.generateQrCode(480, uploadUrl);
                if (qrBitmap != null) {
                    qr.setImageBitmap(qrBitmap);
                }
                qr.setBackgroundColor(Color.WHITE);
                int qrPad = (int)(6 * dp);
                qr.setPadding(qrPad, qrPad, qrPad, qrPad);
                LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams(
                        (int)(170 * dp), (int)(170 * dp));
                qrParams.topMargin = (int)(12 * dp);
                layout.addView(qr, qrParams);

                // Subtitle
                TextView subtitle = new TextView(this);
                subtitle.setText(R.string.sub_status_expired);
                subtitle.setTextColor(Color.parseColor("#C8D0E4"));
                subtitle.setTextSize(14);
                subtitle.setGravity(Gravity.CENTER);
                subtitle.setPadding(0, (int)(12 * dp), 0, 0);
                layout.addView(subtitle);

                // Upload URL
                TextView urlText = new TextView(this);
                String displayUrl = uploadUrl.replaceFirst("^https?://", "").replaceFirst("\\?.*$", "");
                urlText.setText(displayUrl);
                urlText.setTextColor(Color.WHITE);
                urlText.setTextSize(15);
                urlText.setTypeface(null, Typeface.BOLD);
                urlText.setGravity(Gravity.CENTER);
                urlText.setPadding(0, (int)(8 * dp), 0, 0);
                layout.addView(urlText);

                // Hint
                TextView hint = new TextView(this);
                hint.setText(R.string.status_reactivate);
                hint.setTextColor(Color.parseColor("#9AA6C2"));
                hint.setTextSize(13);
                hint.setGravity(Gravity.CENTER);
                hint.setPadding(0, (int)(8 * dp), 0, 0);
                layout.addView(hint);

                // Make the panel clickable
                layout.setFocusable(true);
                layout.setClickable(true);
                layout.setOnClickListener(new MultiActionClickListener(this,7, uploadUrl));

                if (AppUtils.isTvDevice(SignInDeviceActivity.this)){
                    layout.requestFocus();
                }

                root.addView(layout);

                // Schedule a retry after 5 seconds (only once)
                if (!retryScheduled) {
                    retryScheduled = true;
                    // retryRunnable runs on the main looper after 5000 ms. While retryScheduled
                    // stays true, later updateView calls neither rebuild a filled panel nor post
                    // again.
                    handler.postDelayed(retryRunnable, 5000);
                }
            } else {
                // This branch posts no retry. The inflated view gets both texts replaced and a
                // click listener with step 16.
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View emptyView = inflater.inflate(R.layout.inc_empty, null);
                ((TextView)emptyView.findViewById(R.id.tv_empty_title_sub)).setText(R.string.com_waring);
                ((TextView)emptyView.findViewById(R.id.tv_empty_title)).setText(R.string.tap_to_enter_m3uurl);
                emptyView.setFocusable(true);
                emptyView.setOnClickListener(new IndexedClickListener(this,16));
                container.addView(emptyView);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The pending retry is removed so it cannot run after the activity is destroyed, and the
        // flag is reset to match.
        retryScheduled = false;
        handler.removeCallbacks(retryRunnable);
        super.onDestroy();
    }
}
