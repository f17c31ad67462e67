// Stand-in for media3 DefaultRenderersFactory (library androidx.media3 exoplayer, renamed): the renderer settings.
package app.counter;

import android.content.Context;

/**
 * Renderer settings of a player: whether extension renderers are off (0), on (1) or preferred
 * (2), and whether decoders may fall back.
 */
public class EngineConfig {
    public static final int EXTENSION_RENDERER_MODE_OFF = 0;
    public static final int EXTENSION_RENDERER_MODE_ON = 1;
    public static final int EXTENSION_RENDERER_MODE_PREFER = 2;

    public final Context context;
    public int extensionRendererMode;
    public boolean enableDecoderFallback;

    public EngineConfig(Context context) {
        this.context = context;
    }

    public EngineConfig setExtensionRendererMode(int mode) {
        this.extensionRendererMode = mode;
        return this;
    }

    public EngineConfig setEnableDecoderFallback(boolean enable) {
        this.enableDecoderFallback = enable;
        return this;
    }
}
