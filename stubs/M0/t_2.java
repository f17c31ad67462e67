// Stand-in for media3 LoadEventInfo (library androidx.media3 exoplayer source, renamed): about one load.
package M0;

/**
 * Information about one load; no member of it is read.
 */
public final class t_2 {
}
