// Stand-in for media3's ProgressiveMediaExtractor.Factory lambda (library androidx.media3 exoplayer source, renamed).
package app.loader;

import app.extract.LoadHandler;

/**
 * Makes the extractor of a progressive source from the extractors factory.
 */
public final class RetryPolicy {
    public final LoadHandler extractorsFactory;
    public final int kind;

    public RetryPolicy(LoadHandler extractorsFactory, int kind) {
        this.extractorsFactory = extractorsFactory;
        this.kind = kind;
    }
}
