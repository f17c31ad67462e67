// Stand-in for okhttp3.Request, renamed (OkHttp): URL, method, headers and tags.
package message;

import java.util.Map;

/** An HTTP request. */
public class Request {
    public final Object url;
    public final String method;
    public final Map<String, String> headers;
    public final Map tags;

    public Request(Object url, String method, Map<String, String> headers, Map tags) {
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.tags = tags;
    }
}
