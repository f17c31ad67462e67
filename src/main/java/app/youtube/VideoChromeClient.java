/*
 * kind is fixed at construction and each override switches on it, falling back to the base
 * WebChromeClient for any callback the kind does not handle; the view field is cast to the player
 * WebView for kind 0 and to a ProgressBar for kind 1.
 */
package app.youtube;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

/**
 * Chrome client whose kind picks the behaviour. 0 handles fullscreen and the poster for a
 * WebViewYouTubePlayer, and 1 drives a ProgressBar.
 */
public final class VideoChromeClient extends WebChromeClient {
    public final int kind;
    public final View view;

    public VideoChromeClient(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        switch (this.kind) {
            case 0:
                // When the base class has no poster, a 1x1 RGB_565 bitmap is returned, so kind 0
                // always supplies a non-null poster.
                Bitmap defaultVideoPoster = super.getDefaultVideoPoster();
                if (defaultVideoPoster == null) {
                    return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
                }
                return defaultVideoPoster;
            default:
                return super.getDefaultVideoPoster();
        }
    }

    @Override
    public void onHideCustomView() {
        switch (this.kind) {
            case 0:
                // The base handling runs before the dispatcher is told that fullscreen ended.
                super.onHideCustomView();
                ((WebViewYouTubePlayer) this.view).listener.dispatchExitFullscreen();
                return;
            default:
                super.onHideCustomView();
                return;
        }
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        switch (this.kind) {
            case 1:
                ProgressBar progressBar = (ProgressBar) this.view;
                progressBar.setProgress(newProgress);
                // The bar is hidden at 100 and shown for every other value, so a later load that
                // reports progress below 100 shows it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                    return;
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                super.onProgressChanged(webView, newProgress);
                return;
        }
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNull(view, "view");
                Intrinsics.checkNotNull(customViewCallback, "callback");
                super.onShowCustomView(view, customViewCallback);
                WebViewYouTubePlayer webView = (WebViewYouTubePlayer) this.view;
                // Passes the custom view to the fullscreen dispatcher, together with a kind-0
                // CallbackRunnable that wraps the WebView's callback.
                webView.listener.dispatchEnterFullscreen(view, new CallbackRunnable(customViewCallback, 0));
                return;
            default:
                super.onShowCustomView(view, customViewCallback);
                return;
        }
    }
}
