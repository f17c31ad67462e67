// Stand-in for media3 DefaultExtractorsFactory (library androidx.media3 extractor, renamed).
package parsers;

/**
 * The container formats a progressive source can read; nothing is parsed here.
 */
public final class ParserSet {
}
