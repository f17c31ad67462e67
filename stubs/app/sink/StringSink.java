// Stand-in for media3 DefaultLoadErrorHandlingPolicy (library androidx.media3 exoplayer upstream, renamed).
package app.sink;

public final class StringSink {
    public StringSink(int kind) {
    }
}
