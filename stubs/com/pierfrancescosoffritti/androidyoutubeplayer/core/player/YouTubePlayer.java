// Stand-in for android-youtube-player YouTubePlayer (library com.pierfrancescosoffritti.androidyoutubeplayer core): the type playerapi.YouTubePlayer extends.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
}
