/*
 * Shows the page named by the "web_url" extra in a WebView with JavaScript on, under the title
 * from "page_title". UrlOverrideWebViewClient and VideoChromeClient are attached before loadUrl,
 * the latter with the page's progress bar. Back, by key or by onBackPressed, first steps back
 * through the page history and leaves the activity only when no history is left.
 */
package lantevik.welmetro.activity;

import app.ui.IndexedClickListener;

import app.base.BaseActivity;

import app.ui.AppUtils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callback.UrlOverrideWebViewClient;

import lantevik.welmetro.R;

import app.youtube.VideoChromeClient;

public class WebActivity extends BaseActivity {

    public WebView webView;

    @Override
    public final int getLayoutResource() {
        return R.layout.a_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.setupWindow(this);

        AppUtils.setupDisplay(this);

        AppUtils.setupTheme(this);

        findViewById(R.id.container).setBackgroundResource(AppUtils.getBackgroundResource(this));

        Intent intent = getIntent();
        String webUrl = intent.getStringExtra("web_url");
        String pageTitle = intent.getStringExtra("page_title");

        findViewById(R.id.btn_back).setOnClickListener(new IndexedClickListener(this,17));
        // On a TV device the on-screen back button is hidden, and the remote's back key still
        // reaches onKeyDown.
        if (AppUtils.isTvDevice(WebActivity.this)){
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

        TextView txtPageTitle = findViewById(R.id.tv_page_title);
        txtPageTitle.setText(pageTitle);

        ProgressBar progress = findViewById(R.id.pb_webview);

        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new UrlOverrideWebViewClient());
        // The chrome client receives the pb_webview bar together with step 1.
        webView.setWebChromeClient(new VideoChromeClient(progress,1));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(webUrl);

        if (AppUtils.isTvDevice(WebActivity.this)){
            webView.requestFocus();
        }
    }

    @Override
    public final void onBackPressed() {
        // canGoBack becomes true once the view has moved past the first loaded page, so back
        // returns through earlier pages before closing the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
