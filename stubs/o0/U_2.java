// Stand-in for media3 Player.Commands (library androidx.media3 common, renamed): the available commands.
package o0;

/**
 * Passed to player listeners; no member of it is read.
 */
public final class U_2 {
}
