// Stand-in for media3 Tracks (library androidx.media3 common, renamed): the current tracks.
package o0;

/**
 * Passed to player listeners; no member of it is read.
 */
public final class s0_2 {
}
