// Stand-in for android-youtube-player YouTubePlayerView (library com.pierfrancescosoffritti.androidyoutubeplayer core): the view the app puts in its layouts.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;

import app.youtube.FullscreenDispatcher;
import app.youtube.LifecycleEventMap;
import app.youtube.PlayOnReadyListener;

import java.util.ArrayList;

import playerlisteners.YouTubePlayerListener;

/**
 * Holds the app's player frame (l) and the fullscreen listeners (k). With automatic
 * initialisation (attribute enableAutomaticInitialization, default on) it initialises at once
 * with a PlayOnReadyListener for the videoId and autoPlay attributes; otherwise the owner calls
 * initialize. onStateChanged takes the owner's lifecycle events.
 */
public class YouTubePlayerView extends FrameLayout {
    public final ArrayList k = new ArrayList();
    public final app.youtube.YouTubePlayerView l;
    private boolean automaticInitialization = true;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        l = new app.youtube.YouTubePlayerView(context, new FullscreenDispatcher(this));
        addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        String videoId = null;
        boolean autoPlay = false;
        boolean handleNetworkEvents = true;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            switch (attrs.getAttributeName(i)) {
                case "enableAutomaticInitialization":
                    automaticInitialization = attrs.getAttributeBooleanValue(i, true);
                    break;
                case "autoPlay":
                    autoPlay = attrs.getAttributeBooleanValue(i, false);
                    break;
                case "handleNetworkEvents":
                    handleNetworkEvents = attrs.getAttributeBooleanValue(i, true);
                    break;
                case "videoId":
                    videoId = attrs.getAttributeValue(i);
                    break;
                default:
            }
        }
        if (automaticInitialization) {
            l.initialize(new PlayOnReadyListener(videoId, this, autoPlay), handleNetworkEvents);
        }
    }

    public void initialize(YouTubePlayerListener listener, boolean handleNetworkEvents) {
        if (automaticInitialization) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, "
                    + "you need to set 'enableAutomaticInitialization' to false.");
        }
        l.initialize(listener, handleNetworkEvents);
    }

    public void initialize(YouTubePlayerListener listener) {
        initialize(listener, true);
    }

    /** The owner's lifecycle event: resume allows playing, stop stops it, destroy releases. */
    public void onStateChanged(Object source, Lifecycle.Event event) {
        switch (LifecycleEventMap.CASE_BY_EVENT[event.ordinal()]) {
            case 1:
                l.onResume();
                break;
            case 2:
                l.onStop();
                break;
            case 3:
                release();
                break;
            default:
        }
    }

    public void release() {
        l.release();
    }
}
