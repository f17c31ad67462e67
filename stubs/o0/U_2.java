// Stand-in for media3 Player.Commands (library androidx.media3 common, renamed); no member is read.
package o0;

public final class U_2 {
}
