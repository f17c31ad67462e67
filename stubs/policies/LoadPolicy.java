// Stand-in for media3 DefaultLoadErrorHandlingPolicy (library androidx.media3 exoplayer upstream, renamed).
package policies;

public final class LoadPolicy {
    public LoadPolicy(int kind) {
    }
}
