// Stand-in for media3 Player.PositionInfo (library androidx.media3 common, renamed); no member is read.
package o0;

public final class X_2 {
}
