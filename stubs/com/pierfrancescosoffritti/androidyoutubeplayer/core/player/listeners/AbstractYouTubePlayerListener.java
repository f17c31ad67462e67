// Stand-in for android-youtube-player AbstractYouTubePlayerListener (library com.pierfrancescosoffritti.androidyoutubeplayer core): onReady(YouTubePlayer), given the YouTubePlayerImpl view of the player.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import app.youtube.PlayerBridge;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl;

/**
 * Passes onReady to the library overload, wrapping a PlayerBridge in YouTubePlayerImpl first.
 */
public abstract class AbstractYouTubePlayerListener extends playerlisteners.YouTubeListenerBase {
    public void onReady(YouTubePlayer youTubePlayer) {
    }

    @Override
    public void onReady(playerapi.YouTubePlayer youTubePlayer) {
        onReady((YouTubePlayer) (youTubePlayer instanceof PlayerBridge ? new YouTubePlayerImpl((PlayerBridge) youTubePlayer) : youTubePlayer));
    }
}
