// Stand-in for media3 AudioAttributes (library androidx.media3 common, renamed); no member is read.
package o0;

public final class e_2 {
}
