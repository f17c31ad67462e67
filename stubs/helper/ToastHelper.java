// Stand-in for okio.Okio, renamed (Okio): toSource is Okio.source(InputStream), toBuffered is Okio.buffer(Source).
package helper;

import java.io.InputStream;

import stream.InputStreamSource;

/** Wraps streams as sources of bytes. */
public final class ToastHelper {

    private ToastHelper() {
    }

    /** The stream as a source. */
    public static InputStreamSource toSource(InputStream in) {
        return new InputStreamSource(in);
    }

    /** A buffered source over the source (an InputStreamSource is buffered already). */
    public static InputStreamSource toBuffered(InputStreamSource source) {
        return source;
    }
}
