// Stand-in for media3 AudioAttributes (library androidx.media3 common, renamed): audio usage of the player.
package o0;

/**
 * Passed to player listeners; no member of it is read.
 */
public final class e_2 {
}
