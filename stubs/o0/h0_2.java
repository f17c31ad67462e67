// Stand-in for media3 Timeline (library androidx.media3 common, renamed): the structure of the playlist.
package o0;

/**
 * Passed to player listeners; no member of it is read.
 */
public final class h0_2 {
}
