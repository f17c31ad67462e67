// Stand-in for media3 VideoRendererEventListener.EventDispatcher's disabled lambda (library androidx.media3 exoplayer video, renamed).
package listeners;

import androidx.media3.exoplayer.DecoderCounters;

import app.main.DispatchHolder;

public final class ListenerTask implements Runnable {
    public final DispatchHolder dispatcher;
    public final DecoderCounters counters;

    /**
     * kind is ignored here; whatever its value, only onVideoDisabled can be called.
     */
    public ListenerTask(DispatchHolder dispatcher, int kind, DecoderCounters counters) {
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public void run() {
        if (dispatcher.secondary instanceof render.VideoEventCallback) {
            ((render.VideoEventCallback) dispatcher.secondary).onVideoDisabled(counters);
        }
    }
}
