// Stand-in for media3 AudioRendererEventListener.EventDispatcher's sink-error lambda (library androidx.media3 exoplayer audio, renamed).
package audio;

import app.main.DispatchHolder;

public final class ErrorEventTask implements Runnable {
    public final DispatchHolder dispatcher;
    public final Exception error;

    public ErrorEventTask(DispatchHolder dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public void run() {
        // Media3 always calls its listener; other secondaries are skipped here.
        if (dispatcher.secondary instanceof EventCallback) {
            ((EventCallback) dispatcher.secondary).onAudioSinkError(error);
        }
    }
}
