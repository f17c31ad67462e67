/*
 * Implements several unrelated callback interfaces in one class, and each callback casts target to
 * the type it needs; kind matters only in onVisibilityChanged and invoke. The callbacks cover EPG
 * index changes, Firebase session event encoding, returning a playlist account to the users list,
 * an automation setting choice, Gav1Decoder output buffers, player controller visibility and
 * Media3 listener events. An instance works only for the callbacks that match its target type; the
 * others throw ClassCastException.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.media3.decoder.VideoDecoderOutputBuffer;
import androidx.media3.decoder.av1.Gav1Decoder;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Metadata;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.decoder.DecoderOutputBuffer;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import com.google.android.datatransport.Transformer;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;
import androidx.media3.ui.PlayerView;

import app.click.PositionCallback;
import app.click.SelectionCallback;
import app.decoder.CallbackDispatcher;
import app.listener.IndexChangeListener;
import app.cache.JsonCacheStore;
import app.ui.AppUtils;

import java.io.IOException;
import java.util.List;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.UsersListActivity;
import lantevik.welmetro.activity.epg.EPGOneActivity;
import lantevik.welmetro.activity.player.PlayerDownloadActivity;
import lantevik.welmetro.activity.player.PlayerLocalActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;
import lantevik.welmetro.activity.player.PlayerSingleURLActivity;
import lantevik.welmetro.activity.setting.SettingAutomationActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;

public final class MultiCallback implements IndexChangeListener, Transformer, PlayerView.ControllerVisibilityListener, DecoderOutputBuffer.Owner, PositionCallback, ListenerSet.Event, SelectionCallback {

    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onIndexChanged(int index) {
        // The index is stored on both the activity and its adapter before notifyDataSetChanged, so
        // the redraw uses the new selection and updateList runs after both are set.
        EPGOneActivity activity = (EPGOneActivity) target;
        activity.selectedIndex = index;
        activity.epgAdapter.selectedPosition = index;
        activity.epgAdapter.notifyDataSetChanged();
        activity.updateList();
    }

    @Override
    public Object apply(Object obj) {
        SessionEvent event = (SessionEvent) obj;
        // target must be a CallbackDispatcher, but getClass only checks it for null; it plays no
        // other part in the encoding.
        CallbackDispatcher dispatcher = (CallbackDispatcher) target;
        dispatcher.getClass();
        String v = SessionEvents.SESSION_EVENT_ENCODER.encode(event);
        // The Kotlin checks throw if the encoder or getBytes return null; otherwise the event's
        // string form is logged at debug level and returned as UTF-8 bytes.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(v, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(v));
        byte[] bytes = v.getBytes(kotlin.text.Charsets.UTF_8);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override
    public void onSelected() {
        PlaylistActivity activity = (PlaylistActivity) target;
        activity.accountSettings.setLoginType("none");
        Intent intent = new Intent(activity, UsersListActivity.class);
        SharedPreferences prefs = activity.getSharedPreferences("welmetro_json", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Only the json_playlist key is written, with null; the other cached keys are passed to
        // the store but not changed here.
        new JsonCacheStore(activity, prefs, "json_live", "json_movie", "json_series", "json_live_cat", "json_movie_cat", "json_series_cat", "json_playlist").put("json_playlist", null);
        editor.apply();
        // NEW_TASK with CLEAR_TASK clears the existing task before UsersListActivity starts, so
        // Back cannot return to this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "");
        Toast.makeText(activity, activity.getString(R.string.server_re_enter_server_again), Toast.LENGTH_SHORT).show();
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void selectPosition(int position) {
        SettingAutomationActivity activity = (SettingAutomationActivity) target;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefsHolder.editor;
        editor.putInt("add_data", position);
        // apply updates the in-memory preferences at once and writes to disk later, so a read of
        // add_data in updateHoursText already sees the new position.
        editor.apply();
        activity.updateHoursText();
    }

    @Override
    public void d(DecoderOutputBuffer outputBuffer) {
        ((Gav1Decoder) target).q((VideoDecoderOutputBuffer) outputBuffer);
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        // Only View.VISIBLE counts as shown; INVISIBLE and GONE both count as hidden. The raw
        // value is then passed straight to the bar's setVisibility.
        boolean visible = visibility == View.VISIBLE;
        switch (kind) {
            case 8:
                PlayerDownloadActivity downloadActivity = (PlayerDownloadActivity) target;
                // controlsVisible and controllerFullyVisible are static, so they are shared by
                // every instance of the activity class; the second comes from playerView.c().
                PlayerDownloadActivity.controlsVisible = visible;
                PlayerDownloadActivity.controllerFullyVisible = downloadActivity.playerView.c();
                downloadActivity.findViewById(R.id.exo_bottom_bar).setVisibility(visibility);
                AppUtils.updateSystemBars(downloadActivity, downloadActivity.playerView, visible);
                // On TV boxes, focus moves to the play button when the controls appear; hiding
                // them moves no focus.
                if (PlayerDownloadActivity.isTvBox && visible) {
                    downloadActivity.findViewById(R.id.exo_play).requestFocus();
                    return;
                }
                return;
            case 9:
                PlayerLocalActivity localActivity = (PlayerLocalActivity) target;
                PlayerLocalActivity.controlsVisible = visible;
                PlayerLocalActivity.controllerFullyVisible = localActivity.playerView.c();
                localActivity.findViewById(R.id.exo_bottom_bar).setVisibility(visibility);
                AppUtils.updateSystemBars(localActivity, localActivity.playerView, visible);
                if (PlayerLocalActivity.isTvBox && visible) {
                    localActivity.findViewById(R.id.exo_play).requestFocus();
                    return;
                }
                return;
            case 10:
                PlayerMovieActivity movieActivity = (PlayerMovieActivity) target;
                PlayerMovieActivity.controlsVisible = visible;
                PlayerMovieActivity.controllerFullyVisible = movieActivity.playerView.c();
                // The movie player toggles the view with id controller instead of exo_bottom_bar.
                movieActivity.findViewById(R.id.controller).setVisibility(visibility);
                AppUtils.updateSystemBars(movieActivity, movieActivity.playerView, visible);
                if (PlayerMovieActivity.isTvBox && visible) {
                    movieActivity.findViewById(R.id.exo_play).requestFocus();
                    return;
                }
                return;
            // Any kind other than 8, 9 or 10 is handled as the single-URL player.
            default:
                PlayerSingleURLActivity singleUrlActivity = (PlayerSingleURLActivity) target;
                PlayerSingleURLActivity.controlsVisible = visible;
                PlayerSingleURLActivity.controllerFullyVisible = singleUrlActivity.playerView.c();
                singleUrlActivity.findViewById(R.id.exo_bottom_bar).setVisibility(visibility);
                AppUtils.updateSystemBars(singleUrlActivity, singleUrlActivity.playerView, visible);
                if (PlayerSingleURLActivity.isTvBox && visible) {
                    singleUrlActivity.findViewById(R.id.exo_play).requestFocus();
                    return;
                }
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 14 to 19 pass target to a method of the Player.Listener argument. Kinds 25, 26 and the
        // default write into a MediaMetricsListener argument instead.
        switch (kind) {
            case 14:
                ((Player.Listener) obj).g((AudioAttributes) target);
                return;
            case 15:
                ((Player.Listener) obj).p((VideoSize) target);
                return;
            case 16:
                ((Player.Listener) obj).y((CueGroup) target);
                return;
            case 17:
                ((Player.Listener) obj).O(((w0.t_2) target).k.N);
                return;
            case 18:
                ((Player.Listener) obj).w((Metadata) target);
                return;
            case 19:
                ((Player.Listener) obj).q((List) target);
                return;
            case 25:
                MediaMetricsListener i = (MediaMetricsListener) obj;
                // The playback error is stored on the listener, replacing any earlier value.
                i.n = (ExoPlaybackException) target;
                return;
            case 26:
                MediaMetricsListener i2 = (MediaMetricsListener) obj;
                DecoderCounters e = (DecoderCounters) target;
                // Offsets accumulate rather than replace. For example, x = 10 with droppedBufferCount = 5 becomes
                // 15.
                i2.x = e.droppedBufferCount + i2.x;
                i2.y = e.renderedOutputBufferCount + i2.y;
                return;
            // This default branch also handles kind 27 from the five-argument constructor, where
            // target is a MediaLoadData.
            default:
                ((MediaMetricsListener) obj).getClass();
                ((MediaMetricsListener) obj).v = ((MediaLoadData) target).dataType;
        }
    }

    /**
     * Fixes kind at 27 and keeps loadData as target, which the default branch of invoke reads for
     * its dataType.
     */
    public MultiCallback(AnalyticsListener.EventTime source, LoadEventInfo loadInfo, MediaLoadData loadData, IOException error, boolean cancelled) {
        this.kind = 27;
        this.target = loadData;
    }

    /**
     * Stores target and kind as the two-argument constructor does; kind must be one that invoke
     * handles for target's type.
     */
    public MultiCallback(AnalyticsListener.EventTime source, Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
