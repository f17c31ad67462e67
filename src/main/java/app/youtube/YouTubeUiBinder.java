package app.youtube;

import android.view.View;
import android.widget.ImageView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerImpl;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.click.MultiActionClickListener;
import lantevik.welmetro.R;
import playerapi.YouTubePlayer;
import playerlisteners.YouTubeListenerBase;

/**
 * The app's controls over the trailer player (layout players_youtube_ui): a play/pause button,
 * whose tap (MultiActionClickListener mode 3) pauses or plays by the state the tracker last heard,
 * and a progress shown until the video plays. Added to the player's listeners once it is ready.
 */
public final class YouTubeUiBinder extends YouTubeListenerBase {

    /** The player (a YouTubePlayerImpl) the buttons command. */
    public final Object player;
    /** Follows the player's state; state 4 is playing. */
    public final YouTubePlayerTracker tracker = new YouTubePlayerTracker();

    private final ImageView playPauseButton;
    private final View progress;

    public YouTubeUiBinder(View root, com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer player, YouTubePlayerView playerView) {
        this.player = player;
        ((YouTubePlayerImpl) player).listeners.add(tracker);
        playPauseButton = root.findViewById(R.id.players_yt_play_pause);
        progress = root.findViewById(R.id.players_yt_progress);
        playPauseButton.setOnClickListener(new MultiActionClickListener(this, 3, playPauseButton));
    }

    /** The play/pause icon follows the player as MultiActionClickListener mode 3 sets it. */
    @Override
    public void onStateChange(YouTubePlayer youTubePlayer, int state) {
        if (state == 4) {
            playPauseButton.setImageResource(R.drawable.ic_play_small);
            progress.setVisibility(View.GONE);
        } else if (state == 5) {
            playPauseButton.setImageResource(R.drawable.ic_pause_small);
        } else if (state == 6) {
            progress.setVisibility(View.VISIBLE);
        } else if (state == 3) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(YouTubePlayer youTubePlayer, int error) {
        progress.setVisibility(View.GONE);
    }
}
