/*
 * Caption output buffer whose release hands it to its pool dispatcher.
 */
package app.decoder;

import bridge.ActionDispatcher;

public final class CeaOutputBuffer extends subtitle.TextOutputBuffer {
    public ActionDispatcher pool;

    @Override
    public final void release() {
        pool.onRelease(this);
    }
}
