/*
 * Shows one entry of NotificationsActivity's static list, chosen by the index in
 * AppState.notificationPosition. The title, date and message always show, and the WebView shows
 * only when the entry's URL is not blank. Back steps through the WebView's history before it
 * closes the screen.
 */
package lantevik.welmetro.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.base.BaseActivity;
import app.callback.UrlOverrideWebViewClient;
import app.state.AppState;
import app.ui.AppUtils;
import app.youtube.VideoChromeClient;
import model.NotificationItem;

import lantevik.welmetro.R;

/**
 * One notification of the panel (the one tapped in NotificationsActivity,
 * AppState.notificationPosition): its title, date and message, and its page when it has one.
 */
public class NotificationsWebActivity extends BaseActivity {

    public WebView webView;

    @Override
    public int getLayoutResource() {
        return R.layout.tools_notification_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.setupWindow(this);
        AppUtils.setupTheme(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundResource(this));
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        if (AppUtils.isTvDevice(this)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        int position = AppState.notificationPosition;
        // An index outside the shared list, for instance when that list is empty, closes the
        // screen at once rather than throwing on get.
        if (position < 0 || position >= NotificationsActivity.notifications.size()) {
            finish();
            return;
        }
        NotificationItem item = NotificationsActivity.notifications.get(position);
        ((TextView) findViewById(R.id.tv_page_title)).setText(item.title);
        ((TextView) findViewById(R.id.tools_notification_date)).setText(item.date);
        ((TextView) findViewById(R.id.tools_notification_message)).setText(item.message);

        ProgressBar progress = findViewById(R.id.pb_webview);
        webView = findViewById(R.id.webview);
        // A null, empty or whitespace-only URL hides both the progress bar and the WebView,
        // leaving only the text.
        if (item.url == null || item.url.trim().isEmpty()) {
            progress.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            return;
        }
        webView.setWebViewClient(new UrlOverrideWebViewClient());
        webView.setWebChromeClient(new VideoChromeClient(progress, 1));
        webView.getSettings().setJavaScriptEnabled(true);
        // The URL is trimmed here too, matching the blank test above, before it passes through
        // AppUtils.serverUrl to give the address loaded.
        webView.loadUrl(AppUtils.serverUrl(item.url.trim()));
        if (AppUtils.isTvDevice(this)) {
            webView.requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        // webView is still null when the screen finished early on a bad index, and it is hidden
        // when there is no URL; in both cases back closes the screen.
        if (webView != null && webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
