// Stand-in for media3 VideoRendererEventListener.EventDispatcher's first-frame lambda (library androidx.media3 exoplayer video, renamed).
package audio;

import app.main.DispatchHolder;

public final class TimedEventTask implements Runnable {
    public final DispatchHolder dispatcher;
    public final Object output;
    public final long renderTimeMs;

    public TimedEventTask(DispatchHolder dispatcher, Object output, long renderTimeMs) {
        this.dispatcher = dispatcher;
        this.output = output;
        this.renderTimeMs = renderTimeMs;
    }

    @Override
    public void run() {
        // Media3 always calls its listener; a non-VideoEventCallback secondary is skipped here.
        if (dispatcher.secondary instanceof render.VideoEventCallback) {
            ((render.VideoEventCallback) dispatcher.secondary).onRenderedFirstFrame(output, renderTimeMs);
        }
    }
}
