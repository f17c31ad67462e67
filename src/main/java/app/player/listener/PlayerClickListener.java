/*
 * Handles clicks for several player buttons, with kind choosing the action: 0 opens a full-screen
 * episode picker, 1 the audio dialog, 2 the activity's options, and any other value acts as back.
 * The picker is a new Dialog stored on the activity's episodeDialog holder. Its close button and
 * list adapter get listeners built on that same holder, so they reach the dialog through it.
 */
package app.player.listener;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;

import bridge.ListenerBridge;
import welmetro.ui.StreamListAdapter;
import cache.CachedResponse;
import app.ui.IndexedClickListener;
import app.main.AppDialogs;
import settings.PlayerSettingsDialog;
import app.state.AppState;
import app.toast.ToastHelper;
import app.ui.AppUtils;

public final class PlayerClickListener implements View.OnClickListener {

    public final int kind;
    public final PlayerEpisodesActivity activity;

    public PlayerClickListener(PlayerEpisodesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PlayerEpisodesActivity a = activity;
        switch (kind) {
            case 0: {
                a.playerView.b();
                a.episodeButton.setVisibility(View.GONE);
                CachedResponse episodeDialog = a.episodeDialog;
                // The holder's context must be a PlayerEpisodesActivity, or this cast throws.
                PlayerEpisodesActivity owner = (PlayerEpisodesActivity) episodeDialog.context;
                Dialog dialog = new Dialog(owner);
                // Each click replaces the holder's dialog; the later steps read it back through
                // the field with casts.
                episodeDialog.dialog = dialog;
                // Android requires the no-title feature to be requested before setContentView is
                // called.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((Dialog) episodeDialog.dialog).setContentView(R.layout.dialog_episodes);
                ((Dialog) episodeDialog.dialog).findViewById(R.id.iv_close_episodes).setOnClickListener(new IndexedClickListener(episodeDialog, 5));
                RecyclerView recyclerView = (RecyclerView) ((Dialog) episodeDialog.dialog).findViewById(R.id.rv_episodes);
                recyclerView.setLayoutManager(new LinearLayoutManager(owner, RecyclerView.VERTICAL, false));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setHasFixedSize(true);
                // Rows use the shared episode list and report taps through a bridge built on the
                // same holder.
                StreamListAdapter adapter = new StreamListAdapter(owner, AppState.episodeList, new ListenerBridge(episodeDialog, 7));
                recyclerView.setAdapter(adapter);
                recyclerView.scrollToPosition(AppState.episodePosition);
                // Scrolling to the current episode and marking it, then calling
                // notifyDataSetChanged, opens the list on the playing episode with it as the
                // selected row.
                adapter.selectedPosition = AppState.episodePosition;
                adapter.notifyDataSetChanged();
                PlayerSettingsDialog.setWindowBackground((Dialog) episodeDialog.dialog, android.R.color.transparent);
                ((Dialog) episodeDialog.dialog).getWindow().getAttributes().windowAnimations = R.style.EpisodeDialogAnimation;
                ((Dialog) episodeDialog.dialog).show();
                // Full-screen flags and the window size are applied after show(), once the window
                // is displayed.
                Window window = ((Dialog) episodeDialog.dialog).getWindow();
                AppUtils.applyFullScreen(window);
                // MATCH_PARENT in both directions makes the dialog fill the screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            }
            case 1:
                // The static player is checked for null first, and short-circuiting skips the
                // other checks when it is null. If any check fails, a short error toast is shown
                // instead of the dialog.
                if(PlayerEpisodesActivity.exoPlayer != null && PlayerEpisodesActivity.exoPlayer.t() && PlayerEpisodesActivity.exoPlayer.z0() != null) {
                    a.playerView.b();
                    AppDialogs.showAudioDialog(a, PlayerEpisodesActivity.exoPlayer, false);
                } else {
                    ToastHelper.show(a, a.getString(R.string.err_unable_audio), Toast.LENGTH_SHORT);
                }
                break;
            case 2:
                a.onOptionsClick();
                break;
            default:
                a.onBackPressed();
                break;
        }
    }
}
