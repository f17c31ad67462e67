/*
 * Routes callbacks of many kinds through one class. Each instance pairs a target object with an
 * int kind, and each method casts target to the type that method, or that kind within it, expects,
 * then acts on it. The roles include a one-event caption timeline, forwarding audio renderer
 * errors, loading and result updates for several screens, saving a download and moving a static
 * download queue on, sending session traces, screen selection, and a speed gauge. A second
 * constructor builds a JSON object of player variables instead. The only state is the final kind
 * and target, so a kind that does not match its target's type ends in a ClassCastException at the
 * first cast.
 */
package app.decoder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.DownloadService;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.MultipleScreenActivity;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;
import lantevik.welmetro.activity.epg.EPGOneActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.setting.SettingMultiScreenActivity;
import lantevik.welmetro.activity.ui.PlaylistActivity;

import org.json.JSONException;
import org.json.JSONObject;

import adapter.DeviceAdapter;

import app.callback.DeferredAction;
import app.callback.DownloadProgressTracker;
import app.callback.MultiCallback;
import app.callback.NetworkSpeedUpdater;
import app.counter.WakeupHook;
import app.main.DispatchHolder;
import app.speedtest.ProgressModel;
import app.speedtest.TaskRunnable;
import app.ui.AppUtils;

import audio.CodecAudioRenderer;
import audio.ErrorEventTask;
import delivery.SinkProvider;
import com.google.gson.JsonIOException;
import okio.Okio;
import http.HttpBody;
import http.HttpResponse;
import inject.LazyProvider;
import io.ProgressInputStream;
import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import listener.LoadingListener;
import listener.LoginListener;
import listener.PlaylistListener;
import app.item.DownloadItem;
import app.item.EpgItem;
import model.LoginItem;
import net.HttpCall;
import app.cache.JsonCacheStore;
import session.SessionEvent;
import app.cache.CachedResponse;
import okio.BufferedSource;
import subtitle.TimedCues;
import tasks.CompletionCallback;
import transport.EventPriority;
import transport.EventSinkFactory;
import transport.PayloadFormat;
import transport.TraceEvent;
import util.Preconditions;

public final class CallbackDispatcher implements TimedCues, PlaylistListener, LoadingListener, LoginListener {
    // Selects which callback role this instance plays
    public final int kind;
    /**
     * The object every method acts on; its runtime type must fit the method and kind in use, e.g.
     * an EPGOneActivity for kind 12 in onLoaded, a list of cues when used as a timeline, a
     * JSONObject for kind 20.
     */
    public final Object target;

    /**
     * The timeline has a single event at time 0, so only index 0 is accepted and any other index
     * fails the argument check.
     */
    @Override
    public final long getDurationUs(int index) {
        Preconditions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public final List getItems(long timeUs) {
        // Cues shown at timeUs: the whole target list from time 0 on and nothing before it, e.g.
        // -1 gives an empty list while 0 or 5 000 000 give target.
        return timeUs >= 0
                ? (List) target
                : Collections.emptyList();
    }

    @Override
    public final int getVersion() {
        // Always 1, matching the single index 0 that getDurationUs accepts.
        return 1;
    }

    public final void onAudioDisabled() {
        // Kind 17 does nothing; any other kind treats target as a CodecAudioRenderer.
        switch (kind) {
            case 17 -> {
            }
            default -> {
                WakeupHook hook = ((CodecAudioRenderer) target).wakeupHook;
                // The hook is optional; without one the call has no effect, and with one its
                // owner's handler gets message 2.
                if (hook != null) {
                    hook.owner.handler.sendEmpty(2);
                }
            }
        }
    }

    public final void onAudioSinkError(Exception exc) {
        // The log tag follows kind, and the error is posted as an ErrorEventTask with code 4 so it
        // runs on that handler's thread instead of the caller's.
        switch (kind) {
            case 17 -> {
                Preconditions.logError("DecoderAudioRenderer", "Audio sink error", exc);
                DispatchHolder holder = ((androidx.media3.decoder.ffmpeg.c_2) target).B_3;
                Handler handler = (Handler) holder.primary;
                // With no handler set the error is only logged.
                if (handler != null) {
                    handler.post(new ErrorEventTask(holder, exc, 4));
                }
            }
            default -> {
                Preconditions.logError("MediaCodecAudioRenderer", "Audio sink error", exc);
                DispatchHolder holder = ((CodecAudioRenderer) target).eventDispatcher;
                Handler handler = (Handler) holder.primary;
                if (handler != null) {
                    handler.post(new ErrorEventTask(holder, exc, 4));
                }
            }
        }
    }

    @Override
    public final void onLoaded(ArrayList itemList) {
        // Chosen by kind: 12 fills the EPG list, 6 goes on to the launcher's device check, 10
        // refills the device accounts, and any other kind shows the first entry on the live
        // player. Beyond kind 12's progress bar, no branch touches a finishing activity.
        if (kind == 12) {
            EPGOneActivity activity = (EPGOneActivity) target;
            activity.progressBar.setVisibility(View.GONE);
            if (!activity.isFinishing()) {
                // An empty result is passed on as null rather than as an empty list.
                if (!itemList.isEmpty()) {
                    EPGOneActivity.setEpgList(activity, itemList);
                } else {
                    EPGOneActivity.setEpgList(activity, null);
                }
            }
        } else if (kind == 6) {
            // The start-up configuration is stored (or could not be read): the device check
            // follows either way.
            LauncherActivity activity = (LauncherActivity) target;
            if (!activity.isFinishing()) {
                activity.checkDeviceStatus();
            }
        } else if (kind == 10) {
            // The accounts of this device: the list is refilled in place, so the adapter and
            // the screen share one order; once there are accounts the 5 s retry stops.
            SignInDeviceActivity activity = (SignInDeviceActivity) target;
            if (!activity.isFinishing()) {
                activity.devices.clear();
                activity.devices.addAll(itemList);
                if (!activity.devices.isEmpty()) {
                    activity.retryScheduled = false;
                    activity.handler.removeCallbacks(activity.retryRunnable);
                }
                activity.deviceList.setAdapter(new DeviceAdapter(activity, activity.devices, new MultiCallback(activity, 10)));
                activity.updateView();
            }
        } else {
            PlayerLiveActivity activity = (PlayerLiveActivity) target;
            // An empty list changes nothing here; only the first entry is ever shown.
            if (!activity.isFinishing() && !itemList.isEmpty()) {
                TextView titleView = activity.epgTitle;
                // The title arrives Base64-encoded and is turned back into text with the platform
                // default charset.
                byte[] decoded = Base64.decode(((EpgItem) itemList.get(0)).title, Base64.DEFAULT);
                titleView.setText(new String(decoded));

                // Start and end are formatted in 12- or 24-hour style as the settings say, then
                // joined as "start - end".
                String start = AppUtils.formatTime(((EpgItem) itemList.get(0)).start, activity.settings.is24Hour());
                String end = AppUtils.formatTime(((EpgItem) itemList.get(0)).end, activity.settings.is24Hour());
                activity.epgTime.setText(start + " - " + end);

                activity.epgLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onLoading() {
        // Kinds 1 and 9 hide their form and show a dialog, 12, 6 and 10 show a progress bar, and
        // any other kind empties and hides the player's EPG block so old text is gone while the
        // next entry loads.
        switch (kind) {
            case 1 -> {
                AddPlaylistActivity activity = (AddPlaylistActivity) target;
                AddPlaylistActivity.showForm(activity, false);
                activity.loadingDialog.show();
            }
            case 9 -> {
                SignInActivity activity = (SignInActivity) target;
                SignInActivity.showForm(activity, false);
                activity.dialog.show();
            }
            case 12 -> {
                ((EPGOneActivity) target).progressBar.setVisibility(View.VISIBLE);
            }
            case 6 -> {
                ((LauncherActivity) target).progressBar.setVisibility(View.VISIBLE);
            }
            case 10 -> {
                SignInDeviceActivity activity = (SignInDeviceActivity) target;
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            default -> {
                PlayerLiveActivity activity = (PlayerLiveActivity) target;
                activity.epgLayout.setVisibility(View.GONE);
                activity.epgTitle.setText("");
                activity.epgTime.setText("");
            }
        }
    }

    @Override
    public final void onLoginResult(String status, String message, ArrayList listCategory) {
        AddPlaylistActivity activity = (AddPlaylistActivity) target;
        // The dialog is dismissed first, even when the activity is already finishing.
        activity.loadingDialog.dismiss();
        if (!activity.isFinishing()) {
            if (status.equals("1")) {
                if (listCategory.isEmpty()) {
                    AddPlaylistActivity.showForm(activity, true);
                    app.toast.ToastHelper.show(activity, activity.getString(R.string.err_playlist_empty), Toast.LENGTH_SHORT);
                } else {
                    // Store the loaded playlist as JSON
                    CachedResponse playlistStore = activity.catalogueCache;
                    GsonBuilder builder = new GsonBuilder();
                    Gson mapper = builder.create();
                    // The list is serialised by its runtime class; an IOException is rethrown as
                    // an unchecked JsonIOException.
                    Class listType = listCategory.getClass();
                    StringWriter writer = new StringWriter();
                    try {
                        mapper.toJson(listCategory, listType, mapper.newJsonWriter(writer));
                    } catch (IOException ex) {
                        throw new JsonIOException(ex);
                    }
                    // The JSON text goes under the key "json_playlist" and the cache's editor is
                    // applied right after.
                    String json = writer.toString();
                    ((JsonCacheStore) playlistStore.jsonStore).put("json_playlist", json);
                    ((SharedPreferences.Editor) playlistStore.editor).apply();
                    // The account is recorded only when isUrlMode is exactly FALSE; null or TRUE
                    // skip it. The entered name fills the first three LoginItem fields and the URL
                    // the fourth.
                    if (Boolean.FALSE.equals(activity.isUrlMode)) {
                        activity.dbHelper.addUser(new LoginItem(activity.nameInput.getText().toString(), activity.nameInput.getText().toString(), activity.nameInput.getText().toString(), activity.urlInput.getText().toString(), "playlist"));
                    }
                    Toast.makeText(activity, "Add successfully.", Toast.LENGTH_SHORT).show();
                    Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();
                    activity.prefs.setLoginType("playlist");
                    activity.prefs.setUserName(activity.nameInput.getText().toString());
                    Intent intent = new Intent(activity, PlaylistActivity.class);
                    // With CLEAR_TOP an existing PlaylistActivity in the task is brought back with
                    // the screens above it closed, and finishing this one keeps back from
                    // returning to the form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                AddPlaylistActivity.showForm(activity, true);
                app.toast.ToastHelper.show(activity, message, Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Ignores kind; target is a TaskRunnable whose own target is the DownloadService. The head of
     * the service's static queue is written through its storage, then removed, and either the end
     * is signalled or a thread starts for the next item.
     */
    public final void onResponse(HttpCall call, HttpResponse response) {
        HttpBody body = response.body;
        // A fresh tracker per response, with both times at 0, so progress starts over for each
        // file and reports back through this dispatcher.
        DownloadProgressTracker tracker = new DownloadProgressTracker();
        tracker.playbackParams = this;
        tracker.startElapsedMillis = 0L;
        tracker.lastUpdateMillis = 0L;
        // A missing body throws before anything leaves the queue.
        if (body == null) {
            throw new IllegalArgumentException("responseBody == null");
        }
        // Saves the head of the queue; a failure (an error answer too) is logged and marked on the
        // service, and the item is still removed below, so it is not retried.
        try {
            if (response.code >= 400) {
                // E.g. a 404 answer becomes IOException "HTTP 404" and takes the catch below.
                throw new IOException("HTTP " + response.code);
            }
            // The ProgressInputStream lets the tracker count bytes as storage reads them, against
            // the body's content length; the file path is the head's folder, "/", then its file
            // name.
            BufferedSource source = Okio.buffer(Okio.source(new ProgressInputStream(body.source().inputStream(), tracker, body.contentLength())));
            ((DownloadService) ((TaskRunnable) target).target).storage.encryptAndStoreFile(DownloadService.filePaths.get(0) + "/" + DownloadService.fileNames.get(0), source, (DownloadItem) DownloadService.downloadItems.get(0));
        } catch (Exception e) {
            Log.d("show_data", e.toString());
            ((DownloadService) ((TaskRunnable) target).target).saveFailed = Boolean.TRUE;
        }
        // The five static lists are index-aligned and lose index 0 together; removing from only
        // some would pair later files with the wrong names, paths or URLs.
        if (!DownloadService.downloadUrls.isEmpty()) {
            DownloadService.downloadItems.remove(0);
            DownloadService.fileNames.remove(0);
            DownloadService.titles.remove(0);
            DownloadService.filePaths.remove(0);
            DownloadService.downloadUrls.remove(0);
            // A canceled call ends the queue even when items remain: message 2 with obj "0" goes
            // to the service handler and isFinished is set.
            if (call.canceled || DownloadService.downloadUrls.isEmpty()) {
                Message msg = ((DownloadService) ((TaskRunnable) target).target).handler.obtainMessage();
                msg.what = 2;
                msg.obj = "0";
                ((DownloadService) ((TaskRunnable) target).target).handler.sendMessage(msg);
                ((DownloadService) ((TaskRunnable) target).target).isFinished = Boolean.TRUE;
            } else {
                DownloadService download = (DownloadService) ((TaskRunnable) target).target;
                // Otherwise a TaskRunnable of kind 3 on a new thread fetches the new head.
                download.thread = new Thread(new TaskRunnable(download, 3));
                download.thread.start();
            }
        }
    }

    /**
     * Index of the next event after timeUs: 0 while timeUs is negative, otherwise -1 because no
     * event follows.
     */
    @Override
    public final int compareOffset(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    public final void sendSessionTrace(SessionEvent event) {
        // The factory is taken from the lazy provider on each call; a sink for the session stream
        // in json format is fetched with a kind-7 MultiCallback around this dispatcher, and the
        // event is scheduled at default priority with a kind-28 CompletionCallback.
        EventSinkFactory factory = (EventSinkFactory) ((LazyProvider) target).get();
        PayloadFormat format = new PayloadFormat("json");
        ((SinkProvider) factory).getSink("FIREBASE_APPQUALITY_SESSION", format, new MultiCallback(this, 7)).schedule(new TraceEvent(event, EventPriority.DEFAULT, null), new CompletionCallback(28));
    }

    public final void onScreenSelected(int index) {
        // Kind 7 passes the index on to the multi-screen activity; any other kind treats target as
        // the multi-screen settings screen.
        switch (kind) {
            case 7 -> {
                ((MultipleScreenActivity) target).selectScreen(index);
            }
            default -> {
                SettingMultiScreenActivity activity = (SettingMultiScreenActivity) target;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefsHolder.editor;
                // The index is kept under "screen_data", written asynchronously by apply.
                editor.putInt("screen_data", index);
                editor.apply();
                activity.findViewById(R.id.ad_view).setVisibility(View.GONE);
                activity.findViewById(R.id.main_view).setVisibility(View.VISIBLE);

                // new Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one, such as the UI thread; DeferredAction 23 runs 500 ms later on it.
                Handler handler = new Handler();
                Runnable runnable = new DeferredAction(this, 23);
                handler.postDelayed(runnable, 500);
            }
        }
    }

    public final void onSpeedUpdate(ProgressModel progress) {
        double uploadSpeed = progress.uploadSpeed.doubleValue();
        // Upload counts only when above 0: e.g. download 40 000 000 and upload 10 000 000 average
        // to 25 000 000, while upload 0 leaves download alone; the gauge then gets the value
        // divided by 1E06, here 25.
        double avg = uploadSpeed > 0 ? (progress.downloadSpeed.doubleValue() + uploadSpeed) / 2.0 : progress.downloadSpeed.doubleValue();
        NetworkSpeedActivity activity = (NetworkSpeedActivity) target;

        // currentAngle is static and shared with the update task; lastAngle takes the same value
        // once the update is queued.
        NetworkSpeedActivity.currentAngle = NetworkSpeedActivity.needleAngle((float) (avg / 1E06));

        // runOnUiThread runs at once when already on the UI thread, otherwise later, so lastAngle
        // may already be updated when the update runs.
        activity.runOnUiThread(new NetworkSpeedUpdater(this, avg / 1E06, 1));
        NetworkSpeedActivity.lastAngle = NetworkSpeedActivity.currentAngle;
    }

    @Override
    public final void onXuiLoginResult(String status, String message, String username, String password, int auth, String userStatus, String createdAt, String expiryDate, String isTrial, String activeConnections, String maxConnections, String outputFormats, boolean process, String serverUrl, int port, String httpsPort, String serverProtocol, String rtmpPort, String timezone, String timeNow, int timestampNow, String portalUrl, String portalType) {
        SignInActivity activity = (SignInActivity) target;
        // The dialog is dismissed first, even when the activity is already finishing.
        activity.dialog.dismiss();
        if (!activity.isFinishing()) {
            if (status.equals("1")) {
                // Any exception in here, including one from null outputFormats, is only printed;
                // openHome still runs afterwards.
                try {
                    if (Boolean.TRUE.equals(activity.isXuiLogin)) {
                        // The "xui" account is stored with login type "one_ui"; the else branch
                        // below differs only in the type strings.
                        activity.database.addUser(new LoginItem(activity.usernameInput.getText().toString(), activity.passwordInput.getText().toString(), activity.urlInput.getText().toString(), activity.portInput.getText().toString(), "xui"));
                        activity.getSharedPreferences("bestpro_dns", 0).edit().remove("dns").apply();
                        activity.preferences.setLoginDetails(message, username, password, auth, userStatus, createdAt, expiryDate, isTrial, activeConnections, maxConnections, process, serverUrl, port, httpsPort, serverProtocol, rtmpPort, timezone, timeNow, timestampNow, portalUrl, portalType);
                        activity.preferences.setLoginType("one_ui");
                    } else {
                        activity.database.addUser(new LoginItem(activity.usernameInput.getText().toString(), activity.passwordInput.getText().toString(), activity.urlInput.getText().toString(), activity.portInput.getText().toString(), "stream"));
                        activity.getSharedPreferences("bestpro_dns", 0).edit().remove("dns").apply();
                        activity.preferences.setLoginDetails(message, username, password, auth, userStatus, createdAt, expiryDate, isTrial, activeConnections, maxConnections, process, serverUrl, port, httpsPort, serverProtocol, rtmpPort, timezone, timeNow, timestampNow, portalUrl, portalType);
                        activity.preferences.setLoginType("stream");
                    }
                    // Live format is 2 when the output formats include "m3u8", 1 for any other
                    // non-empty list, and 0 when it is empty.
                    if (!outputFormats.isEmpty()) {
                        if (outputFormats.contains("m3u8")) {
                            activity.preferences.setLiveFormat(2);
                        } else {
                            activity.preferences.setLiveFormat(1);
                        }
                    } else {
                        activity.preferences.setLiveFormat(0);
                    }
                    // The name comes from the input field, not from the username argument.
                    activity.preferences.setUserName(activity.usernameInput.getText().toString());

                    ((SharedPreferences.Editor) activity.preferences.editor).putBoolean("first_open", false).apply();
                    ((SharedPreferences.Editor) activity.preferences.editor).putBoolean("islogged", true).apply();
                    ((SharedPreferences.Editor) activity.preferences.editor).putBoolean("autologin", true).apply();

                    Toast.makeText(activity, "Login successfully.", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                AppUtils.openHome(activity);
            } else {
                SignInActivity.showForm(activity, true);
                app.toast.ToastHelper.show(activity, activity.getString(R.string.err_login), Toast.LENGTH_SHORT);
            }
        }
    }

    public final void putJsonInt(int value, String key) {
        // JSONException is rethrown unchecked, with key and value in its message, so callers such
        // as the constructor below need no catch.
        try {
            ((JSONObject) target).put(key, value);
        } catch (JSONException ex) {
            throw new RuntimeException("Illegal JSON value " + key + ": " + value);
        }
    }

    // Player variables for an embedded YouTube iframe
    public CallbackDispatcher() {
        // Kind 20 matches no case in the methods above, so this instance only holds the JSON; its
        // other methods would take their default branches.
        this.kind = 20;

        // target is a new JSONObject that the puts below fill, and callers read it back through
        // target.
        target = new JSONObject();

        putJsonInt(0, "autoplay");
        putJsonInt(0, "mute");
        putJsonInt(0, "controls");
        putJsonInt(1, "enablejsapi");
        putJsonInt(0, "fs");
        // origin is a string, so it is put directly with the same unchecked rethrow instead of
        // through putJsonInt.
        try {
            ((JSONObject) target).put("origin", "https://www.youtube.com");
        } catch (JSONException ex) {
            throw new RuntimeException("Illegal JSON value origin: https://www.youtube.com");
        }
        putJsonInt(0, "rel");
        putJsonInt(0, "showinfo");
        putJsonInt(3, "iv_load_policy");
        putJsonInt(1, "modestbranding");
        putJsonInt(0, "cc_load_policy");
    }

    /**
     * The kind chooses the role, and target must be of the type that role's methods cast to.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
