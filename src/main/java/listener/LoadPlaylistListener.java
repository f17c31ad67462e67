package listener;

import java.util.ArrayList;

/**
 * Told when a playlist-URL login starts and how it ended: status "1" with the playlist's
 * channels, or "3" with the message to show.
 */
public interface LoadPlaylistListener {
    void onStart();

    void onEnd(String status, String message, ArrayList<?> list);
}
