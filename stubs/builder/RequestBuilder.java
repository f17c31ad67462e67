// Stand-in for okhttp3.Request.Builder, renamed (OkHttp): URL, headers, method and tags of a request.
package builder;

import java.util.LinkedHashMap;

import headers.HeadersBuilder;
import http.HttpUrl;
import message.Request;

/** Builds a Request. */
public class RequestBuilder {
    HttpUrl url;
    String method = "GET";
    public final Object headers = new HeadersBuilder();
    public Object tags = new LinkedHashMap<>();

    public RequestBuilder url(String url) {
        this.url = new HttpUrl(url);
        return this;
    }

    /**
     * Unlike OkHttp, no method or body check is made; body is dropped.
     */
    public RequestBuilder method(String method, Object body) {
        this.method = method;
        return this;
    }

    public Request build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new Request(url, method, ((HeadersBuilder) headers).values, (LinkedHashMap) tags);
    }
}
