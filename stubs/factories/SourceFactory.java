// Stand-in for media3's ProgressiveMediaExtractor.Factory lambda (library androidx.media3 exoplayer source, renamed).
package factories;

public final class SourceFactory {
    public SourceFactory(parsers.ParserSet extractorsFactory, int kind) {
    }
}
