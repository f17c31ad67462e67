// Stand-in for media3's ProgressiveMediaExtractor.Factory lambda (library androidx.media3 exoplayer source, renamed).
package app.loader;

public final class RetryPolicy {
    public RetryPolicy(app.extract.LoadHandler extractorsFactory, int kind) {
    }
}
