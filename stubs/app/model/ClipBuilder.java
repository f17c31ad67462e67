// Stand-in for media3 MediaItem.ClippingConfiguration.Builder (library androidx.media3 common, renamed); no clipping is set.
package app.model;

public final class ClipBuilder {
}
