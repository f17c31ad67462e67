// Stand-in for media3 Metadata (library androidx.media3 common, renamed): timed metadata entries.
package o0;

/**
 * Passed to player listeners; no member of it is read.
 */
public final class M_2 {
}
