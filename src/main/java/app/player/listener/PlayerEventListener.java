/*
 * Routes ExoPlayer events to one of six player activities, with kind choosing the host and its
 * cast: 0 download, 1 episodes, 2 live, 3 local, 4 movie, and any other value single URL. Only
 * three callbacks act. A updates the buffering indicator, retry counter and countdown timer from
 * the playback state; i handles playback errors with a bounded retry; P sets keep-screen-on. The
 * rest ignore their events. State is shared through each host's retryCount, countDownTimer and
 * static exoPlayer, and through AppState's timer flags and episode list. A ready state resets
 * retryCount to 1, and the error path counts up from there.
 */
package app.player.listener;

import android.content.SharedPreferences;
import android.os.Handler;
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

import java.util.List;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerDownloadActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;

import action.PendingAction;
import app.base.BaseActivity;
import callback.Callback;
import app.model.Episode;
import app.state.AppState;
import app.callback.DeferredAction;
import app.toast.ToastHelper;
import app.ui.AppUtils;

public final class PlayerEventListener implements Player.Listener {

    /**
     * Must match the concrete type of host, since each branch casts host without checking; a
     * mismatch throws ClassCastException on the first event.
     */
    public final int kind;
    public final BaseActivity host;

    public PlayerEventListener(BaseActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    // Playback state: 2 = buffering, 3 = ready, 4 = ended
    @Override public final void A(int state) {
        // Only states 2, 3 and 4 are handled; any other state, such as idle, leaves the UI
        // untouched. The download screen only toggles buffering.
        switch (kind) {
            case 0: {
                PlayerDownloadActivity a = (PlayerDownloadActivity) host;
                if (state == 3) {
                    PlayerDownloadActivity.setBuffering(a, false);
                } else if (state == 2) {
                    PlayerDownloadActivity.setBuffering(a, true);
                }
                break;
            }
            case 1: {
                PlayerEpisodesActivity a = (PlayerEpisodesActivity) host;
                if (state == 3) {
                    PlayerEpisodesActivity.setBuffering(a, false);
                    // Resetting to 1 means the next error chain starts fresh: its first error
                    // raises the count to 2, which is what triggers the retry toast, reload and
                    // prompt.
                    a.retryCount = 1;
                    if (!PlayerEpisodesActivity.isTvBox) {
                        // The countdown is created once per activity: only if none exists yet, the
                        // episodes flag in AppState is on, and the device is not a TV box. Each
                        // screen passes its own last argument, from 0 to 4.
                        if(a.countDownTimer == null && AppState.episodeTimerEnabled) {
                            a.countDownTimer = new PlayerCountDownTimer(a, a.timerDuration, 0).start();
                        }
                    }
                } else if (state == 2) {
                    PlayerEpisodesActivity.setBuffering(a, true);
                } else if (state == 4) {
                    try {
                        // When playback ends, the finished episode's saved position under
                        // "epi_seek" is removed. An exception here, such as from a stale index, is
                        // only printed, so the autoplay check below still runs.
                        Episode episode = (Episode) AppState.episodeList.get(AppState.episodePosition);
                        a.dbHelper.removeSeek("epi_seek", episode.id, episode.title);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Autoplay defaults to off. When it is enabled, DeferredAction 13 runs 30 ms
                    // later on a Handler bound to the calling thread's looper.
                    if (((SharedPreferences) a.sharedPref.sharedPreferences).getBoolean("is_autoplay_epg", false)) {
                        new Handler().postDelayed(new DeferredAction(a, 13), 30L);
                    }
                }
                break;
            }
            case 2: {
                PlayerLiveActivity a = (PlayerLiveActivity) host;
                if (state == 3) {
                    // The live screen also switches the play/pause icon to pause once playback is
                    // ready.
                    a.playPauseIcon.setImageResource(R.drawable.ic_dir_pause);
                    a.setBuffering(false);
                    a.retryCount = 1;
                    if (!PlayerLiveActivity.isTvBox) {
                        if(a.countDownTimer == null && AppState.liveTimerEnabled) {
                            a.countDownTimer = new PlayerCountDownTimer(a, a.timerDuration, 1).start();
                        }
                    }
                } else if (state == 2) {
                    a.setBuffering(true);
                }
                break;
            }
            case 3: {
                PlayerLocalActivity a = (PlayerLocalActivity) host;
                if (state == 3) {
                    // The local screen never touches retryCount, since its error path gives up at
                    // once without retrying.
                    PlayerLocalActivity.setBuffering(a, false);
                    if (!PlayerLocalActivity.isTvBox) {
                        if(a.countDownTimer == null && AppState.localTimerEnabled) {
                            a.countDownTimer = new PlayerCountDownTimer(a, a.timerDuration, 2).start();
                        }
                    }
                } else if (state == 2) {
                    PlayerLocalActivity.setBuffering(a, true);
                }

                break;
            }
            case 4: {
                PlayerMovieActivity a = (PlayerMovieActivity) host;
                if (state == 3) {
                    // The movie screen shows buffering through its progress bar directly instead
                    // of through a setBuffering helper.
                    a.progressBar.setVisibility(View.GONE);
                    a.retryCount = 1;
                    if (!PlayerMovieActivity.isTvBox) {
                        if(a.countDownTimer == null && AppState.movieTimerEnabled) {
                            a.countDownTimer = new PlayerCountDownTimer(a, a.timerDuration, 3).start();
                        }
                    }
                } else if (state == 2) {
                    a.progressBar.setVisibility(View.VISIBLE);
                } else if (state == 4) {
                    try {
                        // Clears the movie's saved position, keyed by id and title; failures are
                        // printed and ignored.
                        a.dbHelper.removeSeek("movie_seek", a.movieId, a.movieTitle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                PlayerSingleURLActivity a = (PlayerSingleURLActivity) host;
                if (state == 3) {
                    // The single-URL screen follows the same ready/buffering pattern, resetting
                    // retryCount and starting its own countdown.
                    PlayerSingleURLActivity.setBuffering(a, false);
                    a.retryCount = 1;
                    if (!PlayerSingleURLActivity.isTvBox) {
                        if(a.countDownTimer == null && AppState.singleUrlTimerEnabled) {
                            a.countDownTimer = new PlayerCountDownTimer(a, a.timerDuration, 4).start();
                        }
                    }
                } else if (state == 2) {
                    PlayerSingleURLActivity.setBuffering(a, true);
                }
                break;
            }
        }
    }

    /**
     * Errors that arrive while the host is finishing are ignored. Download and local give up on
     * the first error; the other screens retry after 600 ms up to a limit. Trace from a ready
     * state with retryCount 1: errors one to four raise it to 2, 3, 4 and 5, and each schedules a
     * retry. The fifth error finds 5, which is not below 5, so it resets the count to 1 and gives
     * up with a long toast. Four retries therefore come before the failure.
     */
    @Override public final void i(ExoPlaybackException error) {
        switch (kind) {
            case 0: {
                PlayerDownloadActivity a = (PlayerDownloadActivity) host;
                if (!a.isFinishing()){
                    // No retry here: buffering is hidden and a short no-internet toast is shown
                    // after a call on the static player.
                    PlayerDownloadActivity.exoPlayer.H0();
                    PlayerDownloadActivity.setBuffering(a, false);
                    ToastHelper.show(a, a.getString(R.string.msg_no_internet), Toast.LENGTH_SHORT);
                }
                break;
            }
            case 1: {
                PlayerEpisodesActivity a = (PlayerEpisodesActivity) host;
                if (!a.isFinishing()){
                    if (a.retryCount < 5) {
                        a.retryCount++;
                        // Only the first retry of a chain shows the retry toast and asks
                        // playbackHelper to reload with Callback 5; later retries just post the
                        // deferred action again.
                        if(a.retryCount == 2) {
                            Toast.makeText(a, a.getString(R.string.msg_error_retry), Toast.LENGTH_SHORT).show();
                        }
                        if(a.retryCount == 2) {
                            Callback callback = new Callback(5);
                            a.playbackHelper.reload(a, callback);
                        }
                        DeferredAction deferred = new DeferredAction(this, 14);
                        // On that first retry, if AppUtils.shouldShowPrompt allows it, the
                        // deferred retry is handed to the prompt inside a PendingAction instead of
                        // being posted directly.
                        if (a.retryCount == 2 && AppUtils.shouldShowPrompt(a)) {
                            AppUtils.showPrompt(a, new PendingAction(this, 16, deferred));
                        } else {
                            new Handler().postDelayed(deferred, 600L);
                        }
                    } else {
                        // Reset before giving up, so the next error starts a new chain of four
                        // retries.
                        a.retryCount = 1;
                        PlayerEpisodesActivity.exoPlayer.H0();
                        PlayerEpisodesActivity.setBuffering(a, false);
                        Toast.makeText(a, a.getString(R.string.msg_no_internet), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case 2: {
                PlayerLiveActivity a = (PlayerLiveActivity) host;
                if (!a.isFinishing()) {
                    if (a.retryCount < 5) {
                        a.retryCount++;
                        if(a.retryCount == 2) {
                            Toast.makeText(a, a.getString(R.string.msg_error_retry), Toast.LENGTH_SHORT).show();
                        }
                        if(a.retryCount == 2) {
                            Callback callback = new Callback(6);
                            a.playbackHelper.reload(a, callback);
                        }
                        DeferredAction deferred = new DeferredAction(this, 15);
                        if (a.retryCount == 2 && AppUtils.shouldShowPrompt(a)) {
                            AppUtils.showPrompt(a, new PendingAction(this, 17, deferred));
                        } else {
                            new Handler().postDelayed(deferred, 600L);
                        }
                    } else {
                        // The live screen's give-up path also switches to the error layout, hides
                        // both overlays and the play/pause icon, and shows a live-specific
                        // message.
                        a.retryCount = 1;
                        PlayerLiveActivity.exoPlayer.H0();
                        a.errorLayout.setVisibility(View.VISIBLE);
                        a.topOverlay.setVisibility(View.GONE);
                        a.bottomOverlay.setVisibility(View.GONE);
                        a.playPauseIcon.setImageResource(R.drawable.ic_dir_play);
                        a.playPauseIcon.setVisibility(View.GONE);
                        a.setBuffering(false);
                        Toast.makeText(a, a.getString(R.string.msg_error_live), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case 3: {
                PlayerLocalActivity a = (PlayerLocalActivity) host;
                if (!a.isFinishing()){
                    PlayerLocalActivity.exoPlayer.H0();
                    PlayerLocalActivity.setBuffering(a, false);
                    ToastHelper.show(a, a.getString(R.string.msg_no_internet), Toast.LENGTH_SHORT);
                }
                break;
            }
            case 4: {
                PlayerMovieActivity a = (PlayerMovieActivity) host;
                if (!a.isFinishing()) {
                    if (a.retryCount < 5) {
                        a.retryCount++;
                        if(a.retryCount == 2) {
                            Toast.makeText(a, a.getString(R.string.msg_error_retry), Toast.LENGTH_SHORT).show();
                        }
                        if(a.retryCount == 2) {
                            Callback callback = new Callback(7);
                            a.playbackHelper.reload(a, callback);
                        }
                        DeferredAction deferred = new DeferredAction(this, 16);
                        if (a.retryCount == 2 && AppUtils.shouldShowPrompt(a)) {
                            AppUtils.showPrompt(a, new PendingAction(this, 18, deferred));
                        } else {
                            new Handler().postDelayed(deferred, 600L);
                        }
                    } else {
                        a.retryCount = 1;
                        PlayerMovieActivity.exoPlayer.H0();
                        a.progressBar.setVisibility(View.GONE);
                        Toast.makeText(a, a.getString(R.string.msg_no_internet), Toast.LENGTH_LONG).show();
                    }
                }

                break;
            }
            default: {
                PlayerSingleURLActivity a = (PlayerSingleURLActivity) host;
                if (!a.isFinishing()){
                    // The single-URL screen keeps the retry count and toast, but never reloads
                    // through a helper or shows a prompt; every retry is a plain 600 ms post.
                    if (a.retryCount < 5) {
                        a.retryCount++;
                        if(a.retryCount == 2) {
                            Toast.makeText(a, a.getString(R.string.msg_error_retry), Toast.LENGTH_SHORT).show();
                        }
                        DeferredAction deferred = new DeferredAction(this, 17);
                        new Handler().postDelayed(deferred, 600L);
                    } else {
                        a.retryCount = 1;
                        PlayerSingleURLActivity.exoPlayer.H0();
                        PlayerSingleURLActivity.setBuffering(a, false);
                        Toast.makeText(a, a.getString(R.string.msg_no_internet), Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
        }
    }

    /**
     * Copies the flag onto the host's playerView keep-screen-on, so the display stays awake only
     * while the flag is true.
     */
    @Override public final void P(boolean isPlaying) {
        switch (kind) {
            case 0:
                ((PlayerDownloadActivity) host).playerView.setKeepScreenOn(isPlaying);
                break;
            case 1:
                ((PlayerEpisodesActivity) host).playerView.setKeepScreenOn(isPlaying);
                break;
            case 2:
                ((PlayerLiveActivity) host).playerView.setKeepScreenOn(isPlaying);
                break;
            case 3:
                ((PlayerLocalActivity) host).playerView.setKeepScreenOn(isPlaying);
                break;
            case 4:
                ((PlayerMovieActivity) host).playerView.setKeepScreenOn(isPlaying);
                break;
            default:
                ((PlayerSingleURLActivity) host).playerView.setKeepScreenOn(isPlaying);
                break;
        }
    }
    /**
     * The remaining Player.Listener callbacks are empty; their events have no effect here.
     */
    @Override public final void B(PlaybackParameters value) {}
    @Override public final void F(int reason, Player.PositionInfo first, Player.PositionInfo second) {}
    @Override public final void H(boolean value) {}
    @Override public final void I(int first, int second) {}
    @Override public final void K(MediaMetadata value) {}
    @Override public final void L(ExoPlaybackException error) {}
    @Override public final void O(MediaMetadata value) {}
    @Override public final void a(int value) {}
    @Override public final void b(int value) {}
    @Override public final void c(boolean value) {}
    @Override public final void e(int value) {}
    @Override public final void f(Player.Commands value) {}
    @Override public final void g(AudioAttributes value) {}
    @Override public final void h(int index, MediaItem value) {}
    @Override public final void k(boolean value) {}
    @Override public final void l() {}
    @Override public final void m(DeviceInfo value) {}
    @Override public final void o(boolean value) {}
    @Override public final void p(VideoSize value) {}
    @Override public final void q(List list) {}
    @Override public final void r(Timeline value, int reason) {}
    @Override public final void s(int index, boolean value) {}
    @Override public final void t(TrackSelectionParameters value) {}
    @Override public final void u(int index, boolean value) {}
    @Override public final void v(Tracks value) {}
    @Override public final void w(Metadata value) {}
    @Override public final void x(float value) {}
    @Override public final void y(CueGroup value) {}
}
