// Stand-in for okhttp3.Response, renamed (OkHttp): status code and body.
package http;

/** An HTTP response. */
public class HttpResponse {
    public final int code;
    public final HttpBody body;

    public HttpResponse(int code, HttpBody body) {
        this.code = code;
        this.body = body;
    }
}
