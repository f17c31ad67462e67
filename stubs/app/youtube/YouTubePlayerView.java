// Stand-in for android-youtube-player LegacyYouTubePlayerView (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed): hosts the app's WebViewYouTubePlayer.
package app.youtube;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function0;

import playback.CueData;

import playerlisteners.YouTubePlayerListener;

/**
 * Holds the player WebView and its state: isReady, cueData (what to re-cue after a network
 * loss), onNotReady (the initialisation, run again if the network returns before the player was
 * ready), isFullscreen (the library's canPlay flag) and pendingCues. initialize loads the player
 * page; the page reports through the "YouTubePlayerBridge" JavaScript interface to every
 * listener of the PlayerBridge.
 */
public final class YouTubePlayerView extends FrameLayout {
    public final WebViewYouTubePlayer webView;
    public boolean isReady;
    public boolean isInitialized;
    public final CueData cueData = new CueData();
    public Object onNotReady = NoOpAction.INSTANCE;
    public boolean isFullscreen = true;
    public final LinkedHashSet pendingCues = new LinkedHashSet();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context, FullscreenDispatcher fullscreenDispatcher) {
        super(context);
        webView = new WebViewYouTubePlayer(context, fullscreenDispatcher);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        webView.bridge.listeners.add(cueData);
        webView.bridge.listeners.add(new PlayerStateListener(this, 1));
        webView.bridge.listeners.add(new PlayerStateListener(this, 0));
    }

    public WebViewYouTubePlayer getWebViewYouTubePlayer$core_release() {
        return webView;
    }

    public void setYouTubePlayerReady$core_release(boolean ready) {
        isReady = ready;
    }

    public boolean getCanPlay$core_release() {
        return isFullscreen;
    }

    /** Loads the player page; listener joins the player once the page's API is ready. */
    public void initialize(YouTubePlayerListener listener, boolean handleNetworkEvents) {
        if (isInitialized) {
            throw new IllegalStateException("This YouTubePlayerView has already been initialized.");
        }
        isInitialized = true;
        webView.initAction = new CallbackAction(listener, 0);
        onNotReady = (Function0) () -> {
            loadPlayerPage();
            return null;
        };
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (handleNetworkEvents && manager != null) {
            manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(Network network) {
                    mainHandler.post(() -> new PendingCueTask(YouTubePlayerView.this).cueVideo());
                }
            });
        }
        loadPlayerPage();
    }

    private void loadPlayerPage() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.addJavascriptInterface(new PageBridge(), "YouTubePlayerBridge");
        webView.setWebChromeClient(new VideoChromeClient(webView, 0));
        webView.loadDataWithBaseURL("https://www.youtube.com", PLAYER_PAGE, "text/html", "utf-8", null);
    }

    /** Playing is allowed again (the owner resumed). */
    public void onResume() {
        isFullscreen = true;
        cueData.loadAllowed = true;
    }

    /** The owner stopped: playing is no longer allowed. */
    public void onStop() {
        isFullscreen = false;
        cueData.loadAllowed = false;
    }

    /**
     * Unlike the library's release, the network callback registered in initialize stays registered
     * here.
     */
    public void release() {
        removeView(webView);
        webView.destroy();
    }

    // One page event for every listener of the player, on the main looper.
    private void dispatch(BiConsumer<YouTubePlayerListener, PlayerBridge> event) {
        mainHandler.post(() -> {
            for (YouTubePlayerListener listener : webView.getListeners()) {
                event.accept(listener, webView.bridge);
            }
        });
    }

    /** Called by the player page; states and errors become the library's numbers. */
    private final class PageBridge {
        @JavascriptInterface
        public void sendYouTubeIFrameAPIReady() {
            mainHandler.post(() -> webView.initAction.invoke(webView.bridge));
        }

        @JavascriptInterface
        public void sendReady() {
            dispatch((l, p) -> l.onReady(p));
        }

        @JavascriptInterface
        public void sendStateChange(String state) {
            int value = java.util.Arrays.asList("-1", "0", "1", "2", "3", "5").indexOf(state) + 2;
            dispatch((l, p) -> l.onStateChange(p, value));
        }

        @JavascriptInterface
        public void sendError(String error) {
            int value = "2".equals(error) ? 2 : "5".equals(error) ? 3 : "100".equals(error) ? 4
                    : "101".equals(error) || "150".equals(error) ? 5 : 1;
            dispatch((l, p) -> l.onError(p, value));
        }

        @JavascriptInterface
        public void sendVideoCurrentTime(String seconds) {
            dispatch((l, p) -> l.onCurrentSecond(p, Float.parseFloat(seconds)));
        }

        @JavascriptInterface
        public void sendVideoDuration(String seconds) {
            dispatch((l, p) -> l.onVideoDuration(p, Float.parseFloat(seconds)));
        }

        @JavascriptInterface
        public void sendVideoId(String videoId) {
            dispatch((l, p) -> l.onVideoId(p, videoId));
        }
    }

    /** The player page: the IFrame API player, reporting to YouTubePlayerBridge. */
    static final String PLAYER_PAGE = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<style>html,body,#p{margin:0;width:100%;height:100%;background:#000;overflow:hidden}</style></head>"
            + "<body><div id=\"p\"></div><script src=\"https://www.youtube.com/iframe_api\"></script><script>"
            + "var B=YouTubePlayerBridge,player,timer;"
            + "function onYouTubeIframeAPIReady(){B.sendYouTubeIFrameAPIReady();player=new YT.Player('p',{height:'100%',width:'100%',"
            + "playerVars:{autoplay:0,controls:0,enablejsapi:1,fs:0,rel:0,iv_load_policy:3,playsinline:1,origin:'https://www.youtube.com'},"
            + "events:{onReady:function(){B.sendReady();},onError:function(e){B.sendError(String(e.data));},"
            + "onStateChange:function(e){B.sendStateChange(String(e.data));clearInterval(timer);if(e.data==1){"
            + "B.sendVideoDuration(String(player.getDuration()));"
            + "timer=setInterval(function(){B.sendVideoCurrentTime(String(player.getCurrentTime()));},500);}}}});}"
            + "function loadVideo(id,s){player.loadVideoById(id,s);B.sendVideoId(id);}"
            + "function cueVideo(id,s){player.cueVideoById(id,s);B.sendVideoId(id);}"
            + "function playVideo(){player.playVideo();}function pauseVideo(){player.pauseVideo();}"
            + "function seekTo(s){player.seekTo(s,true);}function mute(){player.mute();}function unMute(){player.unMute();}"
            + "function setVolume(v){player.setVolume(v);}</script></body></html>";
}
