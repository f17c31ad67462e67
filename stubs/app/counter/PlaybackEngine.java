// Stand-in for media3 ExoPlayerImpl (library androidx.media3 exoplayer, renamed): keeps item, URL, play state and position and tells its listeners; decodes nothing.
package app.counter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.source.MediaSource;

import o0.H_2;
import o0.S_2;
import o0.W_2;

import w0.k_2;

/**
 * The player. It holds one media item (its URI), whether it should play, its state and its
 * position, and reports every change to its listeners on the main looper. It decodes nothing:
 * preparing an http(s) item asks the server for it and the player becomes ready when the server
 * answers, or reports an error when it doesn't; other items are ready at once (a file must
 * exist). The position runs on the elapsed-realtime clock while the player plays. The duration
 * is unknown.
 */
public class PlaybackEngine implements Z_2 {
    /** The unset time, as the library writes it. */
    public static final long TIME_UNSET = -9223372036854775807L;

    public final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<W_2> listeners = new CopyOnWriteArrayList<>();

    private MediaSource mediaSource;
    private H_2 mediaItem;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private boolean reportedPlaying;
    private long positionMs;
    private long runningSinceRealtime = -1;
    private S_2 playbackParameters = S_2.DEFAULT;
    private float volume = 1f;
    private k_2 playerError;
    private boolean released;
    // Incremented by every prepare, stop and release, so a late answer for an older item is dropped.
    private int loadGeneration;

    public PlaybackEngine(PlaybackEngineBuilder builder) {
        this.context = builder.context;
    }

    /** Puts a newly built engine in its initial state: idle, no error, position 0. */
    public void initialize() {
        checkNotReleased();
        loadGeneration++;
        playerError = null;
        positionMs = 0;
        runningSinceRealtime = -1;
        setState(STATE_IDLE);
    }

    @Override
    public void addListener(W_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(W_2 listener) {
        listeners.remove(listener);
    }

    /** Sets the source to play; a prepared player prepares it at once. */
    public void setMediaSource(MediaSource source) {
        checkNotReleased();
        this.mediaSource = source;
        this.mediaItem = source == null ? null : source.getMediaItem();
        onItemChanged();
    }

    /** Sets the item to play; a prepared player prepares it at once. */
    public void setMediaItem(H_2 item) {
        checkNotReleased();
        this.mediaItem = item;
        this.mediaSource = item == null ? null : new MediaSource(item);
        onItemChanged();
    }

    private void onItemChanged() {
        positionMs = 0;
        runningSinceRealtime = -1;
        final H_2 item = mediaItem;
        dispatch(new Event() {
            @Override
            public void send(W_2 listener) {
                // 3 is the library's "playlist changed" transition reason.
                listener.h(3, item);
            }
        });
        if (playbackState != STATE_IDLE) {
            prepare();
        }
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public H_2 getCurrentMediaItem() {
        return mediaItem;
    }

    /** The URI of the current item as a string, or null without an item. */
    public String getCurrentUri() {
        return mediaItem == null || mediaItem.uri == null ? null : mediaItem.uri.toString();
    }

    /**
     * Starts loading the current item: the state becomes buffering, then ready once the item
     * answers, or the listeners get an error. Without an item the player ends at once.
     */
    public void prepare() {
        checkNotReleased();
        final int generation = ++loadGeneration;
        if (playerError != null) {
            playerError = null;
            dispatch(new Event() {
                @Override
                public void send(W_2 listener) {
                    listener.L(null);
                }
            });
        }
        if (mediaItem == null || mediaItem.uri == null) {
            setState(STATE_ENDED);
            return;
        }
        setState(STATE_BUFFERING);
        final Uri uri = mediaItem.uri;
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
        if (scheme.equals("http") || scheme.equals("https")) {
            Thread probe = new Thread(new Runnable() {
                @Override
                public void run() {
                    k_2 error = probe(uri);
                    postLoadResult(generation, error);
                }
            }, "PlaybackEngine-load");
            probe.setDaemon(true);
            probe.start();
        } else if (scheme.equals("file") || scheme.isEmpty()) {
            File file = new File(uri.getPath() == null ? "" : uri.getPath());
            postLoadResult(generation, file.exists() ? null
                    : new k_2("File not found: " + uri, null, k_2.ERROR_CODE_IO_FILE_NOT_FOUND));
        } else {
            postLoadResult(generation, null);
        }
    }

    /** Opens the item's URL and reads only the answer's status. */
    private static k_2 probe(Uri uri) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code >= 400) {
                return new k_2("Response code: " + code, null, k_2.ERROR_CODE_IO_BAD_HTTP_STATUS);
            }
            return null;
        } catch (IOException e) {
            return new k_2("Source error: " + e.getMessage(), e, k_2.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postLoadResult(final int generation, final k_2 error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released || generation != loadGeneration) {
                    return;
                }
                if (error == null) {
                    setState(STATE_READY);
                } else {
                    fail(error);
                }
            }
        });
    }

    // The state goes idle first, so a listener that retries from onPlayerError is not undone.
    private void fail(final k_2 error) {
        loadGeneration++;
        playerError = error;
        setState(STATE_IDLE);
        dispatch(new Event() {
            @Override
            public void send(W_2 listener) {
                listener.L(error);
            }
        });
        dispatch(new Event() {
            @Override
            public void send(W_2 listener) {
                listener.i(error);
            }
        });
    }

    public k_2 getPlayerError() {
        return playerError;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(final boolean playWhenReady) {
        checkNotReleased();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        final int state = playbackState;
        dispatch(new Event() {
            @Override
            public void send(W_2 listener) {
                // 1 is the library's "user request" reason.
                listener.u(1, playWhenReady);
                listener.s(state, playWhenReady);
            }
        });
        updatePlaying();
    }

    public void play() {
        setPlayWhenReady(true);
    }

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

    private void setState(final int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        final boolean ready = playWhenReady;
        dispatch(new Event() {
            @Override
            public void send(W_2 listener) {
                listener.A(state);
                listener.s(state, ready);
            }
        });
        updatePlaying();
    }

    // Starts or stops the position clock and reports a change of isPlaying.
    private void updatePlaying() {
        final boolean playing = isPlaying();
        if (playing == reportedPlaying) {
            return;
        }
        if (playing) {
            runningSinceRealtime = SystemClock.elapsedRealtime();
        } else {
            positionMs = getCurrentPosition();
            runningSinceRealtime = -1;
        }
        reportedPlaying = playing;
        dispatch(new Event() {
            @Override
            public void send(W_2 listener) {
                listener.P(playing);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (runningSinceRealtime < 0) {
            return positionMs;
        }
        long elapsed = SystemClock.elapsedRealtime() - runningSinceRealtime;
        return positionMs + (long) (elapsed * playbackParameters.k);
    }

    /** Unknown: nothing is decoded, so the length of the item is not known. */
    @Override
    public long getDuration() {
        return TIME_UNSET;
    }

    @Override
    public void seekTo(long positionMs) {
        checkNotReleased();
        this.positionMs = Math.max(0, positionMs);
        if (runningSinceRealtime >= 0) {
            runningSinceRealtime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void setPlaybackParameters(final S_2 parameters) {
        positionMs = getCurrentPosition();
        if (runningSinceRealtime >= 0) {
            runningSinceRealtime = SystemClock.elapsedRealtime();
        }
        playbackParameters = parameters == null ? S_2.DEFAULT : parameters;
        final S_2 current = playbackParameters;
        dispatch(new Event() {
            @Override
            public void send(W_2 listener) {
                listener.B(current);
            }
        });
    }

    public void setPlaybackSpeed(float speed) {
        setPlaybackParameters(new S_2(speed));
    }

    @Override
    public S_2 getPlaybackParameters() {
        return playbackParameters;
    }

    public void setVolume(final float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        final float current = this.volume;
        dispatch(new Event() {
            @Override
            public void send(W_2 listener) {
                listener.x(current);
            }
        });
    }

    public float getVolume() {
        return volume;
    }

    /** Stops loading and playing; the item and position stay, the state becomes idle. */
    public void stop() {
        if (released) {
            return;
        }
        loadGeneration++;
        positionMs = getCurrentPosition();
        runningSinceRealtime = runningSinceRealtime >= 0 ? SystemClock.elapsedRealtime() : -1;
        if (playerError != null) {
            playerError = null;
            dispatch(new Event() {
                @Override
                public void send(W_2 listener) {
                    listener.L(null);
                }
            });
        }
        setState(STATE_IDLE);
    }

    /** Stops the player for good and drops its listeners. */
    public void release() {
        if (released) {
            return;
        }
        stop();
        released = true;
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isReleased() {
        return released;
    }

    /** The app's name for stop(). */
    public void stopPlayback() {
        stop();
    }

    /** Brings the position up to date with the play state and returns the playback state. */
    public int applyPlayback() {
        positionMs = getCurrentPosition();
        if (runningSinceRealtime >= 0) {
            runningSinceRealtime = SystemClock.elapsedRealtime();
        }
        updatePlaying();
        return playbackState;
    }

    /**
     * Commands (library numbering): everything a player without tracks can do. 29 and 30 (track
     * selection and reading tracks) are unavailable, and nothing is available once released.
     */
    @Override
    public boolean I(int command) {
        return !released && command != 29 && command != 30;
    }

    @Override
    public boolean t() {
        return getPlayWhenReady();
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

    /** The format of the audio being played: none, since nothing is decoded. */
    @Override
    public Object z0() {
        return null;
    }

    /** Checks that the player is used on the application (main) thread. */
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

    /** One event for every listener. */
    private interface Event {
        void send(W_2 listener);
    }

    // Listeners hear events on the main looper: at once when called there, posted otherwise.
    private void dispatch(final Event event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (W_2 listener : new ArrayList<>(listeners)) {
                event.send(listener);
            }
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (W_2 listener : new ArrayList<>(listeners)) {
                        event.send(listener);
                    }
                }
            });
        }
    }
}
