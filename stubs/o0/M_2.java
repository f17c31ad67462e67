// Stand-in for media3 Metadata (library androidx.media3 common, renamed); no member is read.
package o0;

public final class M_2 {
}
