/*
 * Runs one of several unrelated jobs, chosen by the type code given at construction, on a target
 * that is cast to match that code. A code paired with the wrong target type throws
 * ClassCastException. Codes 0 and 1 push speed-test progress to the owning SpeedTest's listener.
 * Codes 2, 4, 5 and 7 poll by posting this same runnable back onto the target's handler. Code 3
 * builds a GET request for the first download URL and queues it on the HTTP dispatcher, code 6 may
 * hide a live player's controller, and any other code clicks a view.
 */
package app.speedtest;

import cache.CachedResponse;

import status.DeviceStatusCallback;

import builder.RequestBuilder;

import app.ui.AppUtils;

import message.Request;

import http.HttpClient;
import http.HttpUrl;

import platform.Platform;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import lantevik.welmetro.activity.ActivationActivity;
import lantevik.welmetro.activity.DownloadService;
import lantevik.welmetro.activity.MyApplication;
import lantevik.welmetro.activity.NetworkSpeedActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;

import app.decoder.CallbackDispatcher;

import app.callback.NetworkSpeedUpdater;

import app.counter.PlaybackEngine;

import headers.HeadersBuilder;

import connection.AsyncCall;
import connection.RealCall;

import dispatch.CallDispatcher;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 through 7 are handled, and any other value falls to the default
     * branch.
     */
    public final int type;
    /**
     * Must be of the type that the chosen branch casts to.
     */
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                SpeedTestCallback callback = (SpeedTestCallback) this.target;
                SpeedTest speedTest = callback.task.owner;
                CallbackDispatcher listener = speedTest.listener;
                // A missing listener throws an uninitialized-property exception naming
                // javaListener, before any UI work is done.
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("javaListener");
                    throw null;
                }
                double speed = SpeedTest.getProgressModel(speedTest).downloadSpeed.doubleValue();
                // Scales the stored speed down by one million, so a value of 25000000 becomes 25.0
                // before it sets the needle angle and the updater.
                double downloadSpeedMbps = speed / 1000000.0;
                NetworkSpeedActivity activity = (NetworkSpeedActivity) listener.target;
                // currentAngle is set before the updater is posted, and previousAngle is copied
                // from it afterwards. When runOnUiThread is called off the UI thread, the updater
                // is queued and runs after that copy.
                NetworkSpeedActivity.currentAngle = NetworkSpeedActivity.needleAngle((float) downloadSpeedMbps);
                activity.runOnUiThread(new NetworkSpeedUpdater(listener, downloadSpeedMbps, 0));
                NetworkSpeedActivity.previousAngle = NetworkSpeedActivity.currentAngle;
                SpeedTest speedTest2 = callback.task.owner;
                CallbackDispatcher listener2 = speedTest2.listener;
                if (listener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("javaListener");
                    throw null;
                }
                // After the needle update is queued, the listener also receives the whole progress
                // model.
                listener2.onSpeedUpdate(SpeedTest.getProgressModel(speedTest2));
                break;
            }
            case 1: {
                SpeedTestCallback callback = (SpeedTestCallback) this.target;
                SpeedTest speedTest = callback.task.owner;
                // Updates are sent only while current is below total. For example, current 3 and
                // total 3 send nothing.
                if (speedTest.current < speedTest.total) {
                    if (speedTest.listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("javaListener");
                        throw null;
                    }
                    SpeedTest.getProgressModel(speedTest);
                    SpeedTest speedTest2 = callback.task.owner;
                    CallbackDispatcher listener = speedTest2.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("javaListener");
                        throw null;
                    }
                    listener.onSpeedUpdate(SpeedTest.getProgressModel(speedTest2));
                }
                break;
            }
            case 2: {
                ActivationActivity activationActivity = (ActivationActivity) this.target;
                // The poll stops for good once pending is cleared or the activity is finishing,
                // because this is the only place it reposts itself.
                if (activationActivity.pending && !activationActivity.isFinishing()) {
                    // A status request goes out only when none is loading and the network is up.
                    // The poll is rescheduled either way.
                    if (!activationActivity.loading && AppUtils.isNetworkAvailable(activationActivity)) {
                        AppUtils.postRequest(activationActivity, "device_status", "", new DeviceStatusCallback(this, 29));
                    }
                    // Repeats every 5000 ms, that is 5 seconds.
                    activationActivity.handler.postDelayed(this, 5000L);
                }
                break;
            }
            case 3: {
                DownloadService service = (DownloadService) this.target;
                // Clears the stop flag before a new client and call are built.
                service.isStopped = Boolean.FALSE;
                service.client = new HttpClient();
                RequestBuilder builder = new RequestBuilder();
                builder.url((String) DownloadService.downloadUrls.get(0));
                ((HeadersBuilder) builder.headers).set("Accept-Encoding", "identity");
                // A GET with a null body.
                builder.method("GET", null);
                if (((LinkedHashMap) builder.tags).isEmpty()) {
                    builder.tags = new LinkedHashMap<>();
                }
                Map tags = (LinkedHashMap) builder.tags;
                Object tag = Object.class.cast("c_tag");
                Intrinsics.checkNotNull(tag);
                // The tag map gets a single entry keyed by Object.class whose value is the string
                // c_tag.
                tags.put(Object.class, tag);
                HttpClient client = service.client;
                Request request = builder.build();
                service.call = new RealCall(client, request);
                RealCall call = service.call;
                CallbackDispatcher responseCallback = new CallbackDispatcher(this, 5);
                // compareAndSet lets a RealCall be started only once; a second start throws
                // IllegalStateException.
                if (!call.executed.compareAndSet(false, true)) {
                    throw new IllegalStateException("Already Executed");
                }
                call.stackTrace = Platform.instance.captureStackTrace();
                CallDispatcher dispatcher = call.client.dispatcher;
                AsyncCall asyncCall = new AsyncCall(call, responseCallback);
                // The queue update and the host search share the dispatcher's lock, so the deques
                // do not change while they are walked.
                synchronized (dispatcher) {
                    ((ArrayDeque) dispatcher.readyCalls).add(asyncCall);
                    String host = ((HttpUrl) call.request.url).host;
                    // Look for a running, then a ready call to the same host to share its per-host counter
                    AsyncCall existing = null;
                    // Running calls are checked first, then ready calls from the head. Because the
                    // new call was appended at the tail, an earlier ready call to the same host is
                    // found before it. If no other call matches, the search reaches the new call
                    // itself.
                    Iterator iterator = ((ArrayDeque) dispatcher.runningCalls).iterator();
                    search:
                    while (true) {
                        AsyncCall candidate;
                        if (!iterator.hasNext()) {
                            Iterator readyIterator = ((ArrayDeque) dispatcher.readyCalls).iterator();
                            do {
                                if (!readyIterator.hasNext()) {
                                    break search;
                                }
                                candidate = (AsyncCall) readyIterator.next();
                            } while (!Intrinsics.areEqual(((HttpUrl) candidate.call.request.url).host, host));
                        } else {
                            candidate = (AsyncCall) iterator.next();
                            if (!Intrinsics.areEqual(((HttpUrl) candidate.call.request.url).host, host)) {
                                continue;
                            }
                        }
                        existing = candidate;
                        break;
                    }
                    // The new call takes the matched call's hostCallCount object. When the match
                    // is the new call itself, this changes nothing.
                    if (existing != null) {
                        asyncCall.hostCallCount = existing.hostCallCount;
                    }
                }
                // Called after the lock has been released.
                dispatcher.startReadyCalls();
                break;
            }
            case 4: {
                MyApplication application = (MyApplication) this.target;
                if (MyApplication.currentActivity != null) {
                    // The last-check time is reset to 0 before checkActivity runs for the current
                    // activity.
                    MyApplication.lastCheckTime = 0L;
                    MyApplication.checkActivity(application, MyApplication.currentActivity);
                }
                // Reposts every 600000 ms, or 10 minutes, whether or not an activity was present.
                application.handler.postDelayed(this, 600000L);
                break;
            }
            case 5: {
                PlayerEpisodesActivity episodesActivity = (PlayerEpisodesActivity) this.target;
                episodesActivity.onTick();
                // Ticks once a minute (60000 ms) for as long as the handler keeps running it.
                episodesActivity.handler.postDelayed(this, 60000L);
                break;
            }
            case 6: {
                // The controller is hidden only if all of these hold: the activity is in the
                // foreground, the controller is visible, the controller exists, the player is
                // playing, and the channel-list holder is null or not valid. This branch does not
                // reschedule itself.
                if (PlayerLiveActivity.isForeground && PlayerLiveActivity.isControllerVisible) {
                    PlayerLiveActivity liveActivity = (PlayerLiveActivity) this.target;
                    if (liveActivity.controller != null) {
                        PlaybackEngine player = PlayerLiveActivity.exoPlayer;
                        if (player != null && player.isPlaying()) {
                            CachedResponse response = liveActivity.channelListHolder;
                            if (response == null || !response.isValid()) {
                                liveActivity.controller.hide();
                            }
                        }
                    }
                }
                break;
            }
            case 7: {
                PlayerMovieActivity movieActivity = (PlayerMovieActivity) this.target;
                movieActivity.onTick();
                // Same one-minute tick-and-repost cycle as the episodes activity.
                movieActivity.handler.postDelayed(this, 60000L);
                break;
            }
            default: {
                View endIcon = ((TextInputLayout) this.target).m.q;
                // performClick fires the view's click handling, and jumpDrawablesToCurrentState
                // then skips any state-change animation on its drawables.
                endIcon.performClick();
                endIcon.jumpDrawablesToCurrentState();
                break;
            }
        }
    }
}
