// Stand-in for media3 MediaItem.ClippingProperties (library androidx.media3 common, renamed); no member is read.
package app.model;

public final class ClippingConfig {
    public ClippingConfig(ClipBuilder builder) {
    }
}
