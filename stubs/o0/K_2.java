// Stand-in for media3 MediaMetadata (library androidx.media3 common, renamed); no member is read.
package o0;

public final class K_2 {
}
