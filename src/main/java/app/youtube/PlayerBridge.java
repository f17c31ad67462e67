package app.youtube;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import playerapi.YouTubePlayer;

/**
 * YouTubePlayer that turns calls into JavaScript run in its WebView.
 */
public final class PlayerBridge implements YouTubePlayer {
    public final Handler handler;
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final YouTubePlayerView2 player;

    public PlayerBridge(YouTubePlayerView2 youTubePlayerView2) {
        this.player = youTubePlayerView2;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Strings become quoted literals with backslash and quote escaped, and other values use
     * toString. For example, it's becomes 'it\'s' and 1.5f becomes 1.5.
     */
    public final void postCommand(YouTubePlayerView2 youTubePlayerView2, String str, Object... objArr) {
        ArrayList arrayList = new ArrayList(objArr.length);
        for (Object obj : objArr) {
            if (obj instanceof String) {
                // Escaped so the value stays a single JavaScript string literal.
                obj = "'" + ((String) obj).replace("\\", "\\\\").replace("'", "\\'") + "'";
            } else {
                obj = obj.toString();
            }
            arrayList.add(obj);
        }
        // Posted to the main looper because WebView calls must run on the UI thread; destroy()
        // removes pending posts.
        this.handler.post(new BackgroundTask(youTubePlayerView2, str, arrayList, 0));
    }
}
