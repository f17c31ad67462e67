// Stand-in for media3 VideoRendererEventListener.EventDispatcher's disabled lambda (library androidx.media3 exoplayer video, renamed).
package listeners;

import app.main.DispatchHolder;

public final class ListenerTask implements Runnable {
    public final DispatchHolder dispatcher;
    public final stats.DecoderStats counters;

    public ListenerTask(DispatchHolder dispatcher, int kind, stats.DecoderStats counters) {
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
