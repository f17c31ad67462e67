// Stand-in for media3 VideoSize (library androidx.media3 common, renamed); no member is read.
package o0;

public final class n0_2 {
}
