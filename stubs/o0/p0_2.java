// Stand-in for media3 TrackSelectionParameters (library androidx.media3 common, renamed): track constraints.
package o0;

/**
 * Passed to player listeners; no member of it is read.
 */
public final class p0_2 {
}
