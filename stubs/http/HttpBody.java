// Stand-in for okhttp3.ResponseBody, renamed (OkHttp): the body's bytes and length.
package http;

import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;

/** A response body: its source (opened when first asked for) and its length (-1 when unknown). */
public class HttpBody {
    final InputStream in;
    final long contentLength;
    BufferedSource source;

    public HttpBody(InputStream in, long contentLength) {
        this.in = in;
        this.contentLength = contentLength;
    }

    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(Okio.source(in));
        }
        return source;
    }

    public long contentLength() {
        return contentLength;
    }
}
