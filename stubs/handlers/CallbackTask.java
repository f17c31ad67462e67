// Stand-in for media3 renderer EventDispatcher lambdas (library androidx.media3 exoplayer, renamed): kind 21 audio enabled, 19 video size.
package handlers;

import androidx.media3.exoplayer.DecoderCounters;

import app.main.DispatchHolder;

public final class CallbackTask implements Runnable {
    public final DispatchHolder dispatcher;
    public final int kind;
    public final Object value;

    public CallbackTask(DispatchHolder dispatcher, int kind, Object value) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        Object listener = dispatcher.secondary;
        // Kinds other than 21 and 19 do nothing in this stub; media3's lambdas each call their
        // listener unchecked.
        if (kind == 21 && listener instanceof audio.EventCallback) {
            ((audio.EventCallback) listener).onAudioEnabled((DecoderCounters) value);
        } else if (kind == 19 && listener instanceof render.VideoEventCallback) {
            ((render.VideoEventCallback) listener).onVideoSizeChanged((format.MediaEvent) value);
        }
    }
}
