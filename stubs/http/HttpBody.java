// Stand-in for okhttp3.ResponseBody, renamed (OkHttp): the body's bytes and length.
package http;

import java.io.InputStream;

import stream.InputStreamSource;

/** A response body: its source and its length (-1 when unknown). */
public class HttpBody {
    final InputStreamSource source;
    final long contentLength;

    public HttpBody(InputStream in, long contentLength) {
        this.source = new InputStreamSource(in);
        this.contentLength = contentLength;
    }

    public InputStreamSource source() {
        return source;
    }

    public long contentLength() {
        return contentLength;
    }
}
