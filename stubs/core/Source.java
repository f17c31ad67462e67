// Stand-in for media3 Timeline (library androidx.media3 common, renamed): the playlist structure.
package core;

/**
 * A timeline; no member of it is read.
 */
public class Source {
}
