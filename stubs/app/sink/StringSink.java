// Stand-in for media3 DefaultLoadErrorHandlingPolicy (library androidx.media3 exoplayer upstream, renamed).
package app.sink;

/**
 * How often a failed load is retried.
 */
public final class StringSink {
    public final int minimumLoadableRetryCount;

    public StringSink(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }
}
