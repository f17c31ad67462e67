// Stand-in for media3 ExoPlayerImpl (library androidx.media3 exoplayer, renamed): keeps item, URL, play state and position and tells its listeners; decodes nothing.
package app.counter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.function.Consumer;

import app.source.MediaSource;


/**
 * The player. Preparing an http(s) item asks its server for it: an answer makes the player
 * ready, a failure reports an error; a file must exist; other items are ready at once. The
 * position runs while it plays; the duration is unknown. Listeners hear every change on the
 * main looper.
 */
public class PlaybackEngine implements ExoPlayer {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ArrayList<Player.Listener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private MediaItem mediaItem;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean reportedPlaying;
    private long positionMs;
    private long runningSince = -1;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private ExoPlaybackException playerError;
    private boolean released;
    // Raised by every prepare, stop and error, so a late answer for an older load is dropped.
    private int loadGeneration;

    public PlaybackEngine(PlaybackEngineBuilder builder) {
        this.context = builder.context;
    }

    /** Puts a new engine in its initial state: idle, no error, position 0. */
    public void initialize() {
        loadGeneration++;
        playerError = null;
        positionMs = 0;
        runningSince = -1;
        setState(STATE_IDLE);
    }

    @Override
    public void addListener(Player.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    public void setMediaSource(MediaSource source) {
        mediaSource = source;
        setItem(source == null ? null : source.getMediaItem());
    }

    public void setMediaItem(MediaItem item) {
        mediaSource = item == null ? null : new MediaSource(item);
        setItem(item);
    }

    private void setItem(MediaItem item) {
        checkNotReleased();
        mediaItem = item;
        positionMs = 0;
        runningSince = -1;
        // 3: the library's "playlist changed" reason.
        dispatch(l -> l.h(3, item));
        if (playbackState != STATE_IDLE) {
            prepare();
        }
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public MediaItem getCurrentMediaItem() {
        return mediaItem;
    }

    public String getCurrentUri() {
        return mediaItem == null || mediaItem.uri == null ? null : mediaItem.uri.toString();
    }

    @Override
    public void prepare() {
        checkNotReleased();
        int generation = ++loadGeneration;
        clearError();
        if (mediaItem == null || mediaItem.uri == null) {
            setState(STATE_ENDED);
            return;
        }
        setState(STATE_BUFFERING);
        Uri uri = mediaItem.uri;
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.startsWith("http")) {
            Thread thread = new Thread(() -> postLoadResult(generation, probe(uri)), "PlaybackEngine-load");
            thread.setDaemon(true);
            thread.start();
        } else if (scheme.equals("file") || scheme.isEmpty()) {
            boolean exists = uri.getPath() != null && new File(uri.getPath()).exists();
            postLoadResult(generation, exists ? null : new ExoPlaybackException("File not found: " + uri, null, ExoPlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND));
        } else {
            postLoadResult(generation, null);
        }
    }

    // Opens the item's URL and reads only the answer's status.
    private static ExoPlaybackException probe(Uri uri) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            int code = connection.getResponseCode();
            return code >= 400 ? new ExoPlaybackException("Response code: " + code, null, ExoPlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) : null;
        } catch (IOException e) {
            return new ExoPlaybackException("Source error: " + e.getMessage(), e, ExoPlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postLoadResult(int generation, ExoPlaybackException error) {
        mainHandler.post(() -> {
            if (released || generation != loadGeneration) {
                return;
            }
            if (error == null) {
                setState(STATE_READY);
                return;
            }
            // Idle first, so a listener that retries from the error is not undone.
            loadGeneration++;
            playerError = error;
            setState(STATE_IDLE);
            dispatch(l -> l.L(error));
            dispatch(l -> l.i(error));
        });
    }

    private void clearError() {
        if (playerError != null) {
            playerError = null;
            dispatch(l -> l.L(null));
        }
    }

    public ExoPlaybackException getPlayerError() {
        return playerError;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        checkNotReleased();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        int state = playbackState;
        // 1: the library's "user request" reason.
        dispatch(l -> {
            l.u(1, playWhenReady);
            l.s(state, playWhenReady);
        });
        updatePlaying();
    }

    @Override
    public void play() {
        setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        setPlayWhenReady(false);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        boolean ready = playWhenReady;
        dispatch(l -> {
            l.A(state);
            l.s(state, ready);
        });
        updatePlaying();
    }

    // Starts or stops the position clock and reports a change of isPlaying.
    private void updatePlaying() {
        boolean playing = isPlaying();
        if (playing == reportedPlaying) {
            return;
        }
        positionMs = getCurrentPosition();
        runningSince = playing ? SystemClock.elapsedRealtime() : -1;
        reportedPlaying = playing;
        dispatch(l -> l.P(playing));
    }

    @Override
    public long getCurrentPosition() {
        return runningSince < 0 ? positionMs
                : positionMs + (long) ((SystemClock.elapsedRealtime() - runningSince) * playbackParameters.speed);
    }

    @Override
    public long getDuration() {
        return TIME_UNSET;
    }

    @Override
    public void seekTo(long positionMs) {
        checkNotReleased();
        this.positionMs = Math.max(0, positionMs);
        if (runningSince >= 0) {
            runningSince = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters parameters) {
        positionMs = getCurrentPosition();
        if (runningSince >= 0) {
            runningSince = SystemClock.elapsedRealtime();
        }
        PlaybackParameters current = parameters == null ? PlaybackParameters.DEFAULT : parameters;
        playbackParameters = current;
        dispatch(l -> l.B(current));
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    /** Stops loading and playing; the item and position stay, the state becomes idle. */
    public void stop() {
        if (released) {
            return;
        }
        loadGeneration++;
        clearError();
        setState(STATE_IDLE);
    }

    public void release() {
        if (!released) {
            stop();
            released = true;
            listeners.clear();
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    public void stopPlayback() {
        stop();
    }

    /** Brings the position up to date with the play state and returns the playback state. */
    public int applyPlayback() {
        updatePlaying();
        return playbackState;
    }

    /** Commands (library numbers); 29 and 30 (tracks) are unavailable, all are once released. */
    @Override
    public boolean isCommandAvailable(int command) {
        return !released && command != 29 && command != 30;
    }

    @Override
    public boolean t() {
        return playWhenReady;
    }

    @Override
    public void l(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    @Override
    public void z() {
        pause();
    }

    @Override
    public void H0() {
        stop();
    }

    @Override
    public void B0() {
        release();
    }

    /** The audio format played: none, nothing is decoded. */
    @Override
    public Object z0() {
        return null;
    }

    /** Checks the player is used on the main thread. */
    @Override
    public void F0() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    private void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Player is released.");
        }
    }

    // Listeners hear events on the main looper: at once when called there, posted otherwise.
    private void dispatch(Consumer<Player.Listener> event) {
        Runnable send = () -> {
            for (Player.Listener listener : new ArrayList<>(listeners)) {
                event.accept(listener);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            send.run();
        } else {
            mainHandler.post(send);
        }
    }
}
