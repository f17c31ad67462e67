// Stand-in for media3 DefaultExtractorsFactory (library androidx.media3 extractor, renamed); nothing is parsed.
package parsers;

public final class ParserSet {
}
