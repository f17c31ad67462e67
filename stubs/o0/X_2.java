// Stand-in for media3 Player.PositionInfo (library androidx.media3 common, renamed): a playback position.
package o0;

/**
 * Passed to player listeners; no member of it is read.
 */
public final class X_2 {
}
