// Stand-in for media3 VideoSize (library androidx.media3 common, renamed): size of the video.
package o0;

/**
 * Passed to player listeners; no member of it is read.
 */
public final class n0_2 {
}
