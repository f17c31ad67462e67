// Stand-in for media3's ProgressiveMediaExtractor.Factory lambda (library androidx.media3 exoplayer source, renamed).
package factories;

import parsers.ParserSet;

/**
 * Makes the extractor of a progressive source from the extractors factory.
 */
public final class SourceFactory {
    public final ParserSet extractorsFactory;
    public final int kind;

    public SourceFactory(ParserSet extractorsFactory, int kind) {
        this.extractorsFactory = extractorsFactory;
        this.kind = kind;
    }
}
