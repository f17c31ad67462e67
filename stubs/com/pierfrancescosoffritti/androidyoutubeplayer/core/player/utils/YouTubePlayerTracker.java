// Stand-in for android-youtube-player YouTubePlayerTracker (library com.pierfrancescosoffritti.androidyoutubeplayer core): keeps the player's last state.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils;

import playerapi.YouTubePlayer;
import playerlisteners.YouTubeListenerBase;

/**
 * A listener that remembers the last state the player reported (the library's numbering, from
 * 1: 1 unknown, 2 unstarted, 3 ended, 4 playing, 5 paused, 6 buffering, 7 video cued).
 */
public class YouTubePlayerTracker extends YouTubeListenerBase {
    public int state = 1;

    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, int state) {
        this.state = state;
    }
}
