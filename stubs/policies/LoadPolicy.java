// Stand-in for media3 DefaultLoadErrorHandlingPolicy (library androidx.media3 exoplayer upstream, renamed).
package policies;

/**
 * How often a failed load is retried.
 */
public final class LoadPolicy {
    public final int minimumLoadableRetryCount;

    public LoadPolicy(int minimumLoadableRetryCount) {
        this.minimumLoadableRetryCount = minimumLoadableRetryCount;
    }
}
