// Stand-in for media3 Timeline (library androidx.media3 common, renamed); no member is read.
package o0;

public final class h0_2 {
}
