/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores up to three
 * untyped arguments and a kind number. run() casts those arguments according to kind and performs
 * that one action, ranging from posting a JavaScript call into the player WebView, through
 * media-session and playback-queue updates, to a saved-server login fallback and future completion
 * relays. Callers choose the kind, so the argument order and types each case casts to form an
 * unwritten contract, and a mismatch surfaces as a ClassCastException inside run(). Only cases 5
 * and 6 use the shared result flag, and only case 16 uses hasExtraButton.
 */
package app.youtube;

import events.EventSource;
import events.ErrorListener;

import mediasession.SessionImpl;
import mediasession.StubTask;
import mediasession.SessionStub;
import mediasession.SessionCallback;
import mediasession.PlayerWrapper;
import mediasession.MediaButtonHandler;
import mediasession.SessionResult;

import com.google.common.collect.ImmutableList;

import com.google.common.util.concurrent.SettableFuture;

import tracks.Item;
import tracks.ItemMap;

import http.HttpClient;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Pair;
import android.view.KeyEvent;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.media3.exoplayer.source.MediaLoadData;

import com.onesignal.core.activities.PermissionsActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.main.ApiHelper;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.LauncherActivity;

import core.PlaybackController;
import core.MediaTimeline;

import org.json.JSONArray;
import org.json.JSONObject;

import handlers.StatusCallback;
import launcher.LauncherClickListener;
import launcher.LauncherKeyListener;

import analytics.QueueUpdater;
import analytics.ErrorRelay;

/**
 * Runnable that performs one of several actions, selected by {@code kind}.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run(): values 0 to 17 have their own case, and any other value falls
     * to the default, which reports a playback error.
     */
    public final int kind;
    /**
     * first, second and third are cast differently per kind; for example, kind 0 expects the
     * player WebView, a function name and a list of argument literals.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // Starts true, so in case 6 an exception thrown before the server check completes leaves
        // the outcome reported as success.
        boolean result = true;
        boolean hasExtraButton = false;
        switch (kind) {
            // Joins the literals prepared by PlayerBridge.postCommand with commas into a call; for
            // function cueVideo with literals 'abc' and 12.0, the loaded URL is
            // javascript:cueVideo('abc',12.0).
            case 0:
                ((WebViewYouTubePlayer) first)
                        .loadUrl("javascript:" + (String) second + "("
                        + collections.CollectionUtils.joinToString((ArrayList) third, ",", null, null, null, 62)
                        + ")");
                return;
            // Forwards the error to the listener together with the source's index and id.
            case 1:
                {
                    EventSource eventSource = (EventSource) first;
                    int index = eventSource.index;
                    Object listener = second;
                    Exception error = (Exception) third;
                    ((ErrorListener) listener).onError(index, eventSource.id, error);
                    return;
                }
            // Runs the supplied action first and only then removes the controller from the
            // session's connection manager, so the action runs while the controller is still
            // registered.
            case 2:
                {
                    SessionImpl sessionImpl = (SessionImpl) first;
                    // Calling getClass() here, and in later cases, only forces a
                    // NullPointerException when the reference is null.
                    sessionImpl.getClass();
                    ((Runnable) second).run();
                    sessionImpl.connections.manager.remove((mediasession.ControllerInfo) third);
                    return;
                }
            // A controller the session can handle gets the key event dispatched directly;
            // otherwise a StubTask of kind 7 is dispatched through the session stub for that
            // controller's remote user.
            case 3:
                {
                    MediaButtonHandler buttonHandler = (MediaButtonHandler) first;
                    SessionImpl sessionImpl = buttonHandler.session;
                    mediasession.ControllerInfo controller = (mediasession.ControllerInfo) second;
                    if (sessionImpl.canHandle(controller)) {
                        sessionImpl.dispatchKeyEvent((KeyEvent) third, false);
                    } else {
                        mediacompat.RemoteUser remoteUser = controller.remoteUser;
                        remoteUser.getClass();
                        SessionStub stub = sessionImpl.stub;
                        stub.getClass();
                        stub.dispatch(1, new StubTask(stub, 7), remoteUser);
                    }
                    // Cleared in both branches, so the handler no longer holds this task once it
                    // has run.
                    buttonHandler.pendingTask = null;
                    return;
                }
            // The command is skipped entirely once the session has been released.
            case 4:
                {
                    SessionImpl sessionImpl = (SessionImpl) first;
                    if (!sessionImpl.isReleased()) {
                        PlayerWrapper playerWrapper = sessionImpl.playerWrapper;
                        SessionCallback callback = (SessionCallback) second;
                        mediasession.PendingCommand command = (mediasession.PendingCommand) third;
                        callback.getClass();
                        sessionutil.ToastHelper.runCommand(playerWrapper, command);
                    }
                    return;
                }
            case 5:
                {
                    // When the saved server rejects the login, tries the other known server addresses.
                    Context context = (Context) first;
                    Handler handler = (Handler) second;
                    util.DnsCheckListener listener = (util.DnsCheckListener) third;
                    // The labelled blocks route control. Breaking out of localOnly skips gathering
                    // extra addresses. Breaking out of failed prints the stored error and sets
                    // result false. Breaking out of finished goes straight to the flag reset and
                    // callback, with result as it stands.
                    finished: {
                        Throwable error;
                        failed: {
                            String username;
                            String password;
                            String serverUrl;
                            HttpClient client;
                            AbstractCollection candidates;
                            localOnly: {
                                try {
                                    // Reads the saved username, password and server address; the
                                    // address is normalized so it can later be compared with
                                    // normalized candidates.
                                    app.main.AccountSettings settings = new app.main.AccountSettings(context, 2);
                                    username = settings.getUsername();
                                    password = settings.getPassword();
                                    serverUrl = app.ui.AppUtils.normalizeUrl(settings.getServerUrl());
                                    http.HttpClientBuilder builder = new http.HttpClientBuilder();
                                    TimeUnit unit = TimeUnit.SECONDS;
                                    // One client, with a 6 second connect timeout and an 8 second
                                    // read timeout, is reused for the first server check and for
                                    // every candidate login below.
                                    builder.connectTimeout(6L, unit);
                                    builder.readTimeout(8L, unit);
                                    client = new HttpClient(builder);
                                    // Any exception while reading settings or checking the server
                                    // is stored and taken to the failed exit.
                                    boolean serverDown = app.ui.AppUtils.isServerDown(client, serverUrl, username, password);
                                    // The LinkedHashSet keeps insertion order and drops
                                    // duplicates, so addresses from the remote response are tried
                                    // before the stored list, and each address at most once.
                                    candidates = new LinkedHashSet<>();
                                    if (!serverDown) {
                                        break localOnly;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                                // Asks the remote API for the entries tied to this device and
                                // keeps the normalized base address of each entry whose user name
                                // equals the saved username; exceptions here are swallowed so the
                                // stored list can still be tried.
                                try {
                                    int apiLevel = config.AppConfig.apiLevel;
                                    String response = app.ui.AppUtils.postRequest("https://panel.example/api.php",
                                            new ApiHelper(context, 5).buildRequest("get_device_user", "", "", "",
                                                    app.ui.AppUtils.getDeviceId(context)));
                                    JSONArray jsonArray = new JSONObject(response).getJSONArray("LANTEVIK_APP");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        if (username.equals(jsonObject.optString("user_name"))) {
                                            candidates.add(app.ui.AppUtils.normalizeUrl(jsonObject.optString("dns_base")));
                                        }
                                    }
                                } catch (Exception e) {}
                                // Adds every address from the locally stored list as a further
                                // candidate, again swallowing any exception.
                                try {
                                    for (app.item.ServerItem entry : (ArrayList<app.item.ServerItem>) new app.store.FavoritesStore(context)
                                            .getDnsList("tbl_dns_xui")) {
                                        candidates.add(app.ui.AppUtils.normalizeUrl(entry.url));
                                    }
                                } catch (Exception e) {}
                            }
                            try {
                                // Drops empty entries and the current server address, so neither
                                // is tried as a fallback.
                                candidates.remove("");
                                candidates.remove(serverUrl);
                                // Iterates over a copy of the set. The do-while tries each
                                // candidate login in order and stops at the first that succeeds;
                                // running out of candidates sets result false and leaves through
                                // finished.
                                Iterator iterator = new ArrayList<>(candidates).iterator();
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        result = false;
                                        break finished;
                                    }
                                    candidate = (String) iterator.next();
                                } while (!app.ui.AppUtils.canLogin(client, candidate, username, password));
                                // The first address that accepts the login replaces the saved
                                // server address.
                                app.ui.AppUtils.saveServerUrl(context, candidate);
                            } catch (Exception e) {
                                error = e;
                                break failed;
                            }
                            // Sends a report after the switch; result stays true whether or not
                            // this request fails.
                            try {
                                int apiLevel = config.AppConfig.apiLevel;
                                app.ui.AppUtils.postRequest("https://panel.example/api.php",
                                        new ApiHelper(context, 5).buildReport(false, false));
                                break finished;
                            } catch (Exception e) {
                                break finished;
                            }
                        }
                        // Reached only through break failed.
                        error.printStackTrace();
                        result = false;
                    }
                    // Runs on every exit path: the running flag is cleared, then the result
                    // reaches the listener on the handler's thread through a DnsResultTask.
                    app.ui.AppUtils.dnsCheckRunning = false;
                    handler.post(new util.DnsResultTask(listener, result, 0));
                    return;
                }
            case 6:
                {
                    // Checks only the saved server, with the same timeouts as case 5; the handler
                    // then gets a SimpleTask of kind 8 when result is true, or a PairTask of kind
                    // 9 otherwise.
                    Context context = (Context) first;
                    try {
                        app.main.AccountSettings settings = new app.main.AccountSettings(context, 2);
                        http.HttpClientBuilder builder = new http.HttpClientBuilder();
                        TimeUnit unit = TimeUnit.SECONDS;
                        builder.connectTimeout(6L, unit);
                        builder.readTimeout(8L, unit);
                        result = !app.ui.AppUtils.isServerDown(new HttpClient(builder),
                                app.ui.AppUtils.normalizeUrl(settings.getServerUrl()), settings.getUsername(),
                                settings.getPassword());
                    } catch (Exception e) {}
                    Handler handler = (Handler) second;
                    StatusCallback callback = (StatusCallback) third;
                    if (result) {
                        handler.post(new events.SimpleTask(callback, 8));
                    } else {
                        handler.post(new events.PairTask(context, 9, callback));
                    }
                    return;
                }
            // Records the name on the state holder and stores the entry's item in the registry map
            // under the entry's index, marking the state dirty; a null item skips only the store
            // and the dirty flag, and update() runs either way.
            case 7:
                {
                    wrappers.Wrapper wrapper = ((tracks.TaskHolder) first).owner;
                    String name = (String) second;
                    tracks.StateHolder holder = (tracks.StateHolder) wrapper.target;
                    holder.name = name;
                    tracks.Entry entry = (tracks.Entry) third;
                    Item item = entry.getItem();
                    tracks.StateData state = holder.state;
                    if (item != null) {
                        tracks.Registry registry = state.registry;
                        int index = entry.getIndex();
                        ItemMap itemMap = registry.itemMap;
                        Integer key = index;
                        itemMap.items.put(key, item);
                        state.dirty = true;
                    }
                    state.update();
                    return;
                }
            // Forwards a media load event to the listener with the item's index and period id.
            case 8:
                {
                    dispatch.IndexedItem indexedItem = (dispatch.IndexedItem) first;
                    int index = indexedItem.index;
                    Object listener = second;
                    MediaLoadData loadData = (MediaLoadData) third;
                    ((mediasource.SourceListener) listener).onEvent(index, (mediasource.PeriodId) indexedItem.periodId,
                            loadData);
                    return;
                }
            // Calls the callable and chains its task result to the completion source on the given
            // executor through a CompletionRelay; if the call itself throws, the completion task
            // fails with that exception instead.
            case 9:
                {
                    callables.CallableTask callableTask = (callables.CallableTask) first;
                    ExecutorService executor = (ExecutorService) second;
                    tasks.TaskSource completion = (tasks.TaskSource) third;
                    try {
                        ((tasks.TaskResult) callableTask.call()).addCompleteListener(executor,
                                new relays.CompletionRelay(completion, 2));
                    } catch (Exception e) {
                        completion.task.setException(e);
                    }
                    return;
                }
            // Hands the permission names and grant results to the permissions activity's static
            // handler.
            case 10:
                {
                    String[] permissions = (String[]) second;
                    int[] grantResults = (int[]) third;
                    PermissionsActivity.a((PermissionsActivity) first, permissions, grantResults);
                    return;
                }
            // Builds the emoji config from the loader's context, sets the executor on its metadata
            // loader under that loader's lock, and then starts the load with a callback bound to
            // the same executor.
            case 11:
                {
                    helpers.EmojiLoader emojiLoader = (helpers.EmojiLoader) first;
                    app.main.AppDialogs callback = (app.main.AppDialogs) second;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                    emojiLoader.getClass();
                    try {
                        emoji.EmojiConfig emojiConfig = compat.CompatUtils.createEmojiConfig(emojiLoader.context);
                        if (emojiConfig == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        androidx.emoji2.text.l_2 metadataLoader = (androidx.emoji2.text.l_2) (androidx.emoji2.text.g) emojiConfig.loader;
                        synchronized (metadataLoader.d) {
                            metadataLoader.f = executor;
                        }
                        ((androidx.emoji2.text.g) emojiConfig.loader).a(new androidx.emoji2.text.i_2(callback, executor));
                    } catch (Throwable e) {
                        callback.onFailed(e);
                        executor.shutdown();
                    }
                    return;
                }
            // Delegates to a static helper, passing the object, the runnable and the listener.
            case 12:
                {
                    Runnable runnable = (Runnable) second;
                    com.onesignal.core.internal.application.impl.n_2 listener = (com.onesignal.core.internal.application.impl.n_2) third;
                    com.onesignal.core.internal.application.impl.n_2.a((com.onesignal.core.internal.application.impl.n_2) first,
                            runnable, listener);
                    return;
                }
            // The finally block completes the task source with null even when handling the intent
            // throws, so the task completes either way.
            case 13:
                {
                    Intent intent = (Intent) second;
                    tasks.TaskSource completion = (tasks.TaskSource) third;
                    intents.IntentHandler intentHandler = (intents.IntentHandler) first;
                    intentHandler.getClass();
                    try {
                        intentHandler.handleIntent(intent);
                    } finally {
                        completion.setResult(null);
                    }
                    return;
                }
            // Settles the output future from the input future. Cancellation cancels the output. An
            // ExecutionException passes on its cause, or the exception itself when the cause is
            // null. Other runtime exceptions and errors fail the output directly. Otherwise, the
            // value the transform returns, or the exception it throws, settles the output.
            case 14:
                {
                    com.google.common.util.concurrent.ListenableFuture input = (com.google.common.util.concurrent.ListenableFuture) first;
                    SettableFuture output = (SettableFuture) second;
                    com.google.common.base.Function transform = (com.google.common.base.Function) third;
                    Object value;
                    resolved: {
                        Throwable error;
                        try {
                            value = compat.CompatUtils.getDone(input);
                            break resolved;
                        } catch (CancellationException e) {
                            output.cancel(false);
                            return;
                        } catch (ExecutionException e) {
                            Throwable cause = e.getCause();
                            output.setException(cause != null ? cause : e);
                            return;
                        } catch (RuntimeException e) {
                            error = e;
                        } catch (Error e) {
                            error = e;
                        }
                        output.setException(error);
                        return;
                    }
                    try {
                        output.set(transform.apply(value));
                    } catch (Throwable e) {
                        output.setException(e);
                    }
                    return;
                }
            // Runs the action and sets the session result only when the task has not been
            // cancelled; a throw from the action fails the task instead.
            case 15:
                {
                    SettableFuture settableTask = (SettableFuture) first;
                    events.PairTask action = (events.PairTask) second;
                    SessionResult sessionResult = (SessionResult) third;
                    try {
                        if (!settableTask.isCancelled()) {
                            action.run();
                            settableTask.set(sessionResult);
                        }
                    } catch (Throwable e) {
                        settableTask.setException(e);
                    }
                    return;
                }
            // Shows a dialog with the given title and message and an exit button. When the title
            // equals the no-connection error string, a retry button is added, and the key listener
            // is told whether that extra button exists.
            case 16:
                {
                    LauncherActivity activity = (LauncherActivity) first;
                    activity.getClass();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog);
                    String title = (String) second;
                    builder.setTitle(title);
                    String message = (String) third;
                    AlertController.AlertParams params = builder.P;
                    params.mMessage = message;
                    // Because the dialog is not cancelable, it is left only through its buttons or
                    // through what the key listener does.
                    params.mCancelable = false;
                    if (title.equals(activity.getString(R.string.error_no_connection))) {
                        String string = activity.getString(R.string.retry);
                        LauncherClickListener clickListener = new LauncherClickListener(activity, 0);
                        params.mNegativeButtonText = string;
                        params.mNegativeButtonListener = clickListener;
                        hasExtraButton = true;
                    }
                    params.mOnKeyListener = new LauncherKeyListener(activity, hasExtraButton);
                    String string = activity.getString(R.string.exit);
                    LauncherClickListener clickListener = new LauncherClickListener(activity, 1);
                    params.mPositiveButtonText = string;
                    params.mPositiveButtonListener = clickListener;
                    builder.create().show();
                    return;
                }
            // Replaces the queue tracker's queue with the built list. A non-empty list makes its
            // first element the playing period and the given id the reading period. A current
            // period is looked up only when none is set, and the tracker is finally updated
            // against the player's timeline.
            case 17:
                {
                    QueueUpdater updater = (QueueUpdater) first;
                    updater.getClass();
                    ImmutableList periods = ((ImmutableList.Builder) second).build();
                    tracking.PlaybackTracker tracker = updater.tracker;
                    PlaybackController mediaPlayer = tracker.player;
                    mediaPlayer.getClass();
                    mediasource.QueueTracker queueTracker = tracker.queueTracker;
                    queueTracker.getClass();
                    queueTracker.queue = ImmutableList.copyOf(periods);
                    if (!periods.isEmpty()) {
                        queueTracker.playingPeriod = (mediasource.PeriodId) periods.get(0);
                        mediasource.PeriodId readingPeriod = (mediasource.PeriodId) third;
                        // Throws a NullPointerException for a null reading period, but only when
                        // the list is non-empty.
                        readingPeriod.getClass();
                        queueTracker.readingPeriod = readingPeriod;
                    }
                    if ((mediasource.PeriodId) queueTracker.currentPeriod == null) {
                        queueTracker.currentPeriod = mediasource.QueueTracker.findCurrentPeriod(mediaPlayer,
                                (ImmutableList) queueTracker.queue, (mediasource.PeriodId) queueTracker.playingPeriod,
                                (MediaTimeline) queueTracker.timeline);
                    }
                    queueTracker.update(mediaPlayer.getTimeline());
                    return;
                }
            // Any kind outside 0 to 17 lands here: the pair carries the index and the period id,
            // and third carries the exception to report.
            default:
                {
                    tracking.PlaybackTracker tracker = (tracking.PlaybackTracker) ((ErrorRelay) first).session.eventTracker;
                    Pair pair = (Pair) second;
                    tracker.reportError((Integer) pair.first, (mediasource.PeriodId) pair.second, (Exception) third);
                    return;
                }
        }
    }
}
