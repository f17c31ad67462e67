/*
 * Mirrors the events of one of four ExoPlayer instances onto its screen in MultipleScreenActivity;
 * tabIndex 0, 1 and 2 pick screens one to three, and any other value picks screen four. Of all the
 * overrides only s and i have bodies: s toggles the screen's loading overlay, progress bar,
 * loading text and player view by the state value, and i tears that screen's player down and shows
 * the placeholder and the error message. The callback keeps no state beyond its two final fields
 * and writes straight into the activity's public fields and views, so those must already exist
 * when the player reports.
 */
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

public final class MultipleScreenCallback implements Player.Listener {

    /**
     * Activity whose views and player fields this listener reads and writes.
     */
    public final MultipleScreenActivity activity;
    /**
     * Screen selector: 0, 1 and 2 for screens one to three; 3, negative and larger values all fall
     * into the screen-four branch.
     */
    public final int tabIndex;

    public MultipleScreenCallback(MultipleScreenActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
    }

    /**
     * This override and the other empty ones ignore their events on every screen.
     */
    @Override
    public final void B(PlaybackParameters value) {
    }

    @Override
    public final void a(int i) {
    }

    @Override
    public final void v(Tracks value) {
    }

    @Override
    public final void p(VideoSize value) {
    }

    @Override
    public final void m(DeviceInfo value) {
    }

    @Override
    public final void L(ExoPlaybackException error) {
    }

    @Override
    public final void y(CueGroup value) {
    }

    @Override
    public final void K(MediaMetadata value) {
    }

    @Override
    public final void c(boolean flag) {
    }

    @Override
    public final void x(float f) {
    }

    @Override
    public final void o(boolean flag) {
    }

    @Override
    public final void P(boolean flag) {
    }

    @Override
    public final void I(int i, int i2) {
    }

    @Override
    public final void H(boolean flag) {
    }

    @Override
    public final void q(List list) {
    }

    @Override
    public final void g(AudioAttributes value) {
    }

    @Override
    public final void l() {
    }

    @Override
    public final void f(Player.Commands value) {
    }

    @Override
    public final void e(int i) {
    }

    @Override
    public final void F(int i, Player.PositionInfo first, Player.PositionInfo second) {
    }

    @Override
    public final void h(int i, MediaItem value) {
    }

    @Override
    public final void k(boolean flag) {
    }

    @Override
    public final void b(int i) {
    }

    @Override
    public final void r(Timeline value, int i) {
    }

    /**
     * The boolean argument is not used; only the int state drives the views, and states other than
     * 2 and 3 change nothing.
     */
    @Override
    public final void s(int state, boolean flag) {
        switch (this.tabIndex) {
            case 0:
                // State 3 reveals the screen's progress bar, loading text and player view, the
                // same views the error handler i hides again.
                if (state == 3) {
                    activity.findViewById(R.id.pb_one).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.txt_load_one).setVisibility(View.VISIBLE);
                    activity.playerViewOne.setVisibility(View.VISIBLE);
                    // Only screen one clears isFirstLoad, so it turns false once screen one
                    // reaches state 3, whatever the other screens do.
                    activity.isFirstLoad = false;
                }
                // A separate test from the one above: state 3 hides the loading overlay and state
                // 2 shows it, so a run of 2 then 3 shows the overlay and then hides it.
                if (state == 3) {
                    activity.loadingOne.setVisibility(View.GONE);
                } else if (state == 2) {
                    activity.loadingOne.setVisibility(View.VISIBLE);
                }
                break;
            // Same steps as screen one, without touching isFirstLoad.
            case 1:
                if (state == 3) {
                    activity.findViewById(R.id.pb_two).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.txt_load_two).setVisibility(View.VISIBLE);
                    activity.playerViewTwo.setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    activity.loadingTwo.setVisibility(View.GONE);
                } else if (state == 2) {
                    activity.loadingTwo.setVisibility(View.VISIBLE);
                }
                break;
            // The reveals come in a different order than on screen one, but the resulting
            // visibilities are the same.
            case 2:
                if (state == 3) {
                    activity.findViewById(R.id.pb_three).setVisibility(View.VISIBLE);
                    activity.playerViewThree.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.txt_load_three).setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    activity.loadingThree.setVisibility(View.GONE);
                } else if (state == 2) {
                    activity.loadingThree.setVisibility(View.VISIBLE);
                }
                break;
            // Reached for tabIndex 3 and any other value not matched above.
            default:
                if (state == 3) {
                    activity.findViewById(R.id.pb_four).setVisibility(View.VISIBLE);
                    activity.playerViewFour.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.txt_load_four).setVisibility(View.VISIBLE);
                }
                if (state == 3) {
                    activity.loadingFour.setVisibility(View.GONE);
                } else if (state == 2) {
                    activity.loadingFour.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public final void O(MediaMetadata value) {
    }

    @Override
    public final void u(int i, boolean flag) {
    }

    @Override
    public final void A(int i) {
    }

    /**
     * Only the branch for this listener's screen runs, so an error on one player leaves the other
     * screens' players and views untouched.
     */
    @Override
    public final void i(ExoPlaybackException error) {
        MultipleScreenActivity multipleScreenActivity;
        ExoPlayer player;
        switch (this.tabIndex) {
            case 0:
                multipleScreenActivity = this.activity;
                player = multipleScreenActivity.exoPlayerOne;
                // The field may already be null, for instance after an earlier error nulled it;
                // teardown is then skipped but the views and message are still updated.
                if (player != null) {
                    player.l(false);
                    multipleScreenActivity.exoPlayerOne.H0();
                    multipleScreenActivity.exoPlayerOne.B0();
                    // Nulling the field drops the activity's reference after l(false), H0 and B0
                    // have been called, so the null check above skips teardown on a repeat error.
                    multipleScreenActivity.exoPlayerOne = null;
                }
                // The loading overlay is hidden and the placeholder takes the player's place.
                multipleScreenActivity.loadingOne.setVisibility(View.GONE);
                multipleScreenActivity.placeholderOne.setVisibility(View.VISIBLE);
                // The progress bar goes INVISIBLE and keeps its layout space, while the loading
                // text goes GONE and frees its space.
                multipleScreenActivity.findViewById(R.id.pb_one).setVisibility(View.INVISIBLE);
                multipleScreenActivity.findViewById(R.id.txt_load_one).setVisibility(View.GONE);
                // The player error's own message is shown to the user.
                Toast.makeText(multipleScreenActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            // Same teardown and view reset for screen two.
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
                multipleScreenActivity.findViewById(R.id.txt_load_two).setVisibility(View.GONE);
                Toast.makeText(multipleScreenActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            // Same for screen three.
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
                multipleScreenActivity.findViewById(R.id.txt_load_three).setVisibility(View.GONE);
                Toast.makeText(multipleScreenActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            // Screen four, also reached for any unexpected tabIndex.
            default:
                multipleScreenActivity = this.activity;
                player = multipleScreenActivity.exoPlayerFour;
                if (player != null) {
                    player.l(false);
                    multipleScreenActivity.exoPlayerFour.H0();
                    multipleScreenActivity.exoPlayerFour.B0();
                    multipleScreenActivity.exoPlayerFour = null;
                }
                // These view changes reverse what state 3 in s sets, so a later state 3 for this
                // screen would show them again.
                multipleScreenActivity.loadingFour.setVisibility(View.GONE);
                multipleScreenActivity.placeholderFour.setVisibility(View.VISIBLE);
                multipleScreenActivity.findViewById(R.id.pb_four).setVisibility(View.INVISIBLE);
                multipleScreenActivity.findViewById(R.id.txt_load_four).setVisibility(View.GONE);
                Toast.makeText(multipleScreenActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void w(Metadata value) {
    }

    @Override
    public final void t(TrackSelectionParameters value) {
    }
}
