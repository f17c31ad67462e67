package listener;

import java.util.ArrayList;

/**
 * Told when a playlist import starts and how it ended: status "1" with the imported channels,
 * or "3" with the message to show.
 */
public interface PlaylistListener {
    void onLoading();

    void onLoginResult(String status, String message, ArrayList list);
}
