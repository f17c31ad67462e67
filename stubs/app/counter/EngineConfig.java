// Stand-in for media3 DefaultRenderersFactory (library androidx.media3 exoplayer, renamed): the extension renderer mode.
package app.counter;

import android.content.Context;

public class EngineConfig {
    public static final int EXTENSION_RENDERER_MODE_ON = 1;
    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;
    public final Context context;
    public int extensionRendererMode;
    public boolean decoderFallback;

    public EngineConfig(Context context) {
        this.context = context;
    }

    /**
     * Only stored here; DefaultRenderersFactory applies the mode when building renderers.
     */
    public EngineConfig setExtensionRendererMode(int mode) {
        extensionRendererMode = mode;
        return this;
    }

    public EngineConfig setEnableDecoderFallback(boolean enabled) {
        decoderFallback = enabled;
        return this;
    }
}
