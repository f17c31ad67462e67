// Stand-in for okio.BufferedSource, renamed (Okio): bytes read from a stream.
package stream;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A buffered source of bytes. */
public class InputStreamSource {
    final InputStream in;

    public InputStreamSource(InputStream in) {
        this.in = in instanceof BufferedInputStream ? in : new BufferedInputStream(in);
    }

    public InputStream inputStream() {
        return in;
    }

    public void close() throws IOException {
        in.close();
    }
}
