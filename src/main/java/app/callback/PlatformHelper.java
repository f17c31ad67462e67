/*
 * Static wrappers around Android platform calls for notification channels, audio focus requests
 * and canvas clipping. Each of these APIs needs API level 26, so callers must check the SDK level
 * first.
 */
package app.callback;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public abstract class PlatformHelper {

    public static NotificationChannel createDownloadChannel() {
        // Importance LOW shows notifications without sound; the channel still has to be registered
        // with a NotificationManager.
        return new NotificationChannel("download_ch_1", "Online Channel download", NotificationManager.IMPORTANCE_LOW);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilderFrom(AudioFocusRequest request) {
        // The new builder starts with the settings of the given request.
        return new AudioFocusRequest.Builder(request);
    }

    public static void noOp() {}

    public static void clipCanvasOut(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }

}
