/*
 * Attaches a YouTubeUiBinder to the player once the library reports it ready, then, if a video id
 * was given, passes the player, whether the activity is currently resumed, the id and 0f to
 * Q2.a_2.F. The view and video id are fixed at construction, and the activity is read for its
 * YouTubePlayerView and lifecycle.
 */
package app.player.listener;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import lantevik.welmetro.activity.player.YouTubePlayerActivity;

import app.youtube.YouTubeUiBinder;

/**
 * Binds the activity's YouTube view to the player once onReady is called.
 */
public final class YouTubeReadyListener extends AbstractYouTubePlayerListener {

    public final YouTubePlayerActivity activity;
    public final View view;
    public final String videoId;

    public YouTubeReadyListener(YouTubePlayerActivity activity, View view, String videoId) {
        this.activity = activity;
        this.view = view;
        this.videoId = videoId;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        YouTubePlayerView playerView = activity.youTubePlayerView;
        YouTubeUiBinder uiBinder = new YouTubeUiBinder(view, youTubePlayer, playerView);
        // The player passed in must be a YouTubePlayerImpl, or this cast throws ClassCastException.
        YouTubePlayerImpl player = (YouTubePlayerImpl) youTubePlayer;
        // Registering the binder in the player's listeners collection lets it receive later player
        // events the same way as this listener.
        player.listeners.add(uiBinder);

        if (videoId != null) {
            Lifecycle lifecycle = activity.getLifecycle();
            // The resumed check is read once, at the moment of readiness; with a null videoId the
            // binder is still attached but F is not called.
            Q2.a_2.F(player,
                    lifecycle.getCurrentState() == Lifecycle.State.RESUMED,
                    videoId,
                    0f);
        }
    }
}
