/*
 * Plays a YouTube trailer given as an id or a link in the YouTube player view. The app's own
 * controls are inflated over that view. onCreate turns the extra into an id and passes it with the
 * controls to YouTubeReadyListener. Resume, stop and destroy are forwarded to the player view by
 * hand.
 */
package lantevik.welmetro.activity.player;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.base.BaseActivity;
import app.player.listener.YouTubeReadyListener;
import lantevik.welmetro.R;

/**
 * Plays a trailer (extra video_id: a YouTube video id or link) in the YouTube player view, with the
 * app's controls (YouTubeUiBinder) over it.
 */
public class YouTubePlayerActivity extends BaseActivity {

    public YouTubePlayerView youTubePlayerView;

    @Override
    public int getLayoutResource() {
        return R.layout.players_youtube;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        youTubePlayerView = findViewById(R.id.players_youtube_view);
        String videoId = videoId(getIntent().getStringExtra("video_id"));
        // A missing id only shows a short message. The controls are still added and the player is
        // still initialized, with a null id.
        if (videoId == null) {
            Toast.makeText(this, R.string.players_no_video, Toast.LENGTH_SHORT).show();
        }
        // Inflated without attaching so it takes the player view's layout params, then added as a
        // child over the player.
        View ui = LayoutInflater.from(this).inflate(R.layout.players_youtube_ui, youTubePlayerView, false);
        youTubePlayerView.addView(ui);
        youTubePlayerView.initialize(new YouTubeReadyListener(this, ui, videoId));
    }

    /** The id of a trailer given as an id or as a youtube.com / youtu.be link; null when none. */
    static String videoId(String trailer) {
        if (trailer == null || trailer.trim().isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(trailer.trim());
        if (uri.getHost() == null) {
            return trailer.trim();
        }
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super.onResume. Stop and destroy are forwarded before their super calls.
        youTubePlayerView.onStateChanged(this, Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onStop() {
        youTubePlayerView.onStateChanged(this, Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        youTubePlayerView.onStateChanged(this, Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
