// Stand-in for okhttp3.HttpUrl, renamed (OkHttp): a parsed URL and its host.
package http;

import java.net.URL;

/** A URL and its host. */
public class HttpUrl {
    public final String url;
    public final String host;

    public HttpUrl(String url) {
        this.url = url;
        String h;
        try {
            h = new URL(url).getHost();
        } catch (java.net.MalformedURLException e) {
            throw new IllegalArgumentException("Expected URL scheme 'http' or 'https': " + url);
        }
        this.host = h;
    }
}
