// Stand-in for media3 DefaultRenderersFactory (library androidx.media3 exoplayer, renamed): the extension renderer mode.
package app.counter;

import android.content.Context;

public class EngineConfig {
    public final Context context;
    public int extensionRendererMode;

    public EngineConfig(Context context) {
        this.context = context;
    }

    public EngineConfig setExtensionRendererMode(int mode) {
        extensionRendererMode = mode;
        return this;
    }
}
