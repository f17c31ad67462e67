package app.callback;

import android.view.View;
import android.widget.Toast;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.MultipleScreenActivity;

/**
 * One instance serves one of the four screens. tabIndex picks the views and player it touches: 0,
 * 1 and 2 map to screens one to three, and any other value falls through to screen four. Only s
 * and i act on events.
 */
public final class MultipleScreenCallback implements Player.Listener {

    public final MultipleScreenActivity activity;
    public final int tabIndex;

    public MultipleScreenCallback(MultipleScreenActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    /**
     * This override and the other empty ones only read tabIndex, so these events are ignored on
     * every screen.
     */
    @Override
    public final void B(PlaybackParameters value) {
        int i2 = this.tabIndex;
    }

    @Override
    public final void a(int i) {
        int i2 = this.tabIndex;
    }

    @Override
    public final void v(Tracks value) {
        int i = this.tabIndex;
    }

    @Override
    public final void p(VideoSize value) {
        int i = this.tabIndex;
    }

    @Override
    public final void m(DeviceInfo value) {
        int i = this.tabIndex;
    }

    @Override
    public final void L(ExoPlaybackException error) {
        int i = this.tabIndex;
    }

    @Override
    public final void y(CueGroup value) {
        int i = this.tabIndex;
    }

    @Override
    public final void K(MediaMetadata value) {
        int i = this.tabIndex;
    }

    @Override
    public final void c(boolean flag) {
        int i = this.tabIndex;
    }

    @Override
    public final void x(float f) {
        int i = this.tabIndex;
    }

    @Override
    public final void o(boolean flag) {
        int i = this.tabIndex;
    }

    @Override
    public final void P(boolean flag) {
        int i = this.tabIndex;
    }

    @Override
    public final void I(int i, int i2) {
        int i3 = this.tabIndex;
    }

    @Override
    public final void H(boolean flag) {
        int i = this.tabIndex;
    }

    @Override
    public final void q(List list) {
        int i = this.tabIndex;
    }

    @Override
    public final void g(AudioAttributes value) {
        int i = this.tabIndex;
    }

    @Override
    public final void l() {
        int i = this.tabIndex;
    }

    @Override
    public final void f(Player.Commands value) {
        int i = this.tabIndex;
    }

    @Override
    public final void e(int i) {
        int i2 = this.tabIndex;
    }

    @Override
    public final void F(int i, Player.PositionInfo first, Player.PositionInfo second) {
        int i2 = this.tabIndex;
    }

    @Override
    public final void h(int i, MediaItem value) {
        int i2 = this.tabIndex;
    }

    @Override
    public final void k(boolean flag) {
        int i = this.tabIndex;
    }

    @Override
    public final void b(int i) {
        int i2 = this.tabIndex;
    }

    @Override
    public final void r(Timeline value, int i) {
        int i2 = this.tabIndex;
    }

    /**
     * Handles playback state changes for the screen chosen by tabIndex. Only states 3 and 2 change
     * the UI.
     */
    @Override
    public final void s(int i, boolean flag) {
        switch (this.tabIndex) {
            case 0:
                MultipleScreenActivity multipleScreenActivity = this.activity;
                // State 3 reveals the progress bar, loading text and player view. Each state-3
                // event repeats this, which has no further effect because the views are already
                // visible.
                if (i == 3) {
                    multipleScreenActivity.findViewById(R.id.pb_one).setVisibility(View.VISIBLE);
                    multipleScreenActivity.findViewById(R.id.txt_load_one).setVisibility(View.VISIBLE);
                    multipleScreenActivity.playerViewOne.setVisibility(View.VISIBLE);
                    // Only the first screen's callback clears isFirstLoad. The other screens never
                    // touch it here.
                    multipleScreenActivity.isFirstLoad = false;
                }
                // State 3 hides the loading overlay and state 2 shows it. Any other state leaves
                // the overlay as it was.
                if (i == 3) {
                    multipleScreenActivity.loadingOne.setVisibility(View.GONE);
                } else if (i == 2) {
                    multipleScreenActivity.loadingOne.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                MultipleScreenActivity multipleScreenActivity2 = this.activity;
                if (i == 3) {
                    multipleScreenActivity2.findViewById(R.id.pb_two).setVisibility(View.VISIBLE);
                    multipleScreenActivity2.findViewById(R.id.txt_load_two).setVisibility(View.VISIBLE);
                    multipleScreenActivity2.playerViewTwo.setVisibility(View.VISIBLE);
                }
                if (i == 3) {
                    multipleScreenActivity2.loadingTwo.setVisibility(View.GONE);
                } else if (i == 2) {
                    multipleScreenActivity2.loadingTwo.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                MultipleScreenActivity multipleScreenActivity3 = this.activity;
                if (i == 3) {
                    multipleScreenActivity3.findViewById(R.id.pb_three).setVisibility(View.VISIBLE);
                    multipleScreenActivity3.playerViewThree.setVisibility(View.VISIBLE);
                    multipleScreenActivity3.findViewById(R.id.txt_load_three).setVisibility(View.VISIBLE);
                }
                if (i == 3) {
                    multipleScreenActivity3.loadingThree.setVisibility(View.GONE);
                } else if (i == 2) {
                    multipleScreenActivity3.loadingThree.setVisibility(View.VISIBLE);
                }
                break;
            // Any tabIndex outside 0 to 2 lands here and drives the fourth screen.
            default:
                MultipleScreenActivity multipleScreenActivity4 = this.activity;
                if (i == 3) {
                    multipleScreenActivity4.findViewById(R.id.pb_four).setVisibility(View.VISIBLE);
                    multipleScreenActivity4.playerViewFour.setVisibility(View.VISIBLE);
                    multipleScreenActivity4.findViewById(R.id.txt_load_four).setVisibility(View.VISIBLE);
                }
                if (i == 3) {
                    multipleScreenActivity4.loadingFour.setVisibility(View.GONE);
                } else if (i == 2) {
                    multipleScreenActivity4.loadingFour.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public final void O(MediaMetadata value) {
        int i = this.tabIndex;
    }

    @Override
    public final void u(int i, boolean flag) {
        int i2 = this.tabIndex;
    }

    @Override
    public final void A(int i) {
        int i2 = this.tabIndex;
    }

    /**
     * Handles a playback error by tearing down this screen's player and showing the placeholder in
     * its place.
     */
    @Override
    public final void i(ExoPlaybackException error) {
        int i = this.tabIndex;
        MultipleScreenActivity multipleScreenActivity;
        ExoPlayer player;
        switch (i) {
            case 0:
                multipleScreenActivity = this.activity;
                player = multipleScreenActivity.exoPlayerOne;
                // The field is null if an earlier error already released this player. The guard
                // keeps a repeated error from calling into a released player.
                if (player != null) {
                    player.l(false);
                    multipleScreenActivity.exoPlayerOne.H0();
                    multipleScreenActivity.exoPlayerOne.B0();
                    // Nulling the field after release makes the guard skip the teardown next time.
                    // It also marks the screen as having no player.
                    multipleScreenActivity.exoPlayerOne = null;
                }
                multipleScreenActivity.loadingOne.setVisibility(View.GONE);
                multipleScreenActivity.placeholderOne.setVisibility(View.VISIBLE);
                // The progress bar goes INVISIBLE and keeps its layout space, while the loading
                // text goes GONE (8) and frees its space.
                multipleScreenActivity.findViewById(R.id.pb_one).setVisibility(View.INVISIBLE);
                multipleScreenActivity.findViewById(R.id.txt_load_one).setVisibility(8);
                // A duration of 0 is Toast.LENGTH_SHORT. The player error's own message is shown
                // to the user.
                Toast.makeText(multipleScreenActivity, error.getMessage(), 0).show();
                break;
            case 1:
                multipleScreenActivity = this.activity;
                player = multipleScreenActivity.exoPlayerTwo;
                if (player != null) {
                    player.l(false);
                    multipleScreenActivity.exoPlayerTwo.H0();
                    multipleScreenActivity.exoPlayerTwo.B0();
                    multipleScreenActivity.exoPlayerTwo = null;
                }
                multipleScreenActivity.loadingTwo.setVisibility(View.GONE);
                multipleScreenActivity.placeholderTwo.setVisibility(View.VISIBLE);
                multipleScreenActivity.findViewById(R.id.pb_two).setVisibility(View.INVISIBLE);
                multipleScreenActivity.findViewById(R.id.txt_load_two).setVisibility(8);
                Toast.makeText(multipleScreenActivity, error.getMessage(), 0).show();
                break;
            case 2:
                multipleScreenActivity = this.activity;
                player = multipleScreenActivity.exoPlayerThree;
                if (player != null) {
                    player.l(false);
                    multipleScreenActivity.exoPlayerThree.H0();
                    multipleScreenActivity.exoPlayerThree.B0();
                    multipleScreenActivity.exoPlayerThree = null;
                }
                multipleScreenActivity.loadingThree.setVisibility(View.GONE);
                multipleScreenActivity.placeholderThree.setVisibility(View.VISIBLE);
                multipleScreenActivity.findViewById(R.id.pb_three).setVisibility(View.INVISIBLE);
                multipleScreenActivity.findViewById(R.id.txt_load_three).setVisibility(8);
                Toast.makeText(multipleScreenActivity, error.getMessage(), 0).show();
                break;
            default:
                multipleScreenActivity = this.activity;
                player = multipleScreenActivity.exoPlayerFour;
                if (player != null) {
                    player.l(false);
                    multipleScreenActivity.exoPlayerFour.H0();
                    multipleScreenActivity.exoPlayerFour.B0();
                    multipleScreenActivity.exoPlayerFour = null;
                }
                multipleScreenActivity.loadingFour.setVisibility(View.GONE);
                multipleScreenActivity.placeholderFour.setVisibility(View.VISIBLE);
                multipleScreenActivity.findViewById(R.id.pb_four).setVisibility(View.INVISIBLE);
                multipleScreenActivity.findViewById(R.id.txt_load_four).setVisibility(8);
                Toast.makeText(multipleScreenActivity, error.getMessage(), 0).show();
                break;
        }
    }

    @Override
    public final void w(Metadata value) {
        int i = this.tabIndex;
    }

    @Override
    public final void t(TrackSelectionParameters value) {
        int i = this.tabIndex;
    }
}
