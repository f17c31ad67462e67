// Stand-in for media3 Tracks (library androidx.media3 common, renamed); no member is read.
package o0;

public final class s0_2 {
}
