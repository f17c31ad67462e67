// Stand-in for media3 MediaMetadata (library androidx.media3 common, renamed): metadata of an item.
package o0;

/**
 * Passed to player listeners; no member of it is read.
 */
public final class K_2 {
}
