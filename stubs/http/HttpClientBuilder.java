// Stand-in for okhttp3.OkHttpClient.Builder, renamed (OkHttp): connect and read timeouts.
package http;

import java.util.concurrent.TimeUnit;

/** Settings of a new HttpClient. */
public class HttpClientBuilder {
    int connectTimeoutMillis = 10000;
    int readTimeoutMillis = 10000;

    public HttpClientBuilder connectTimeout(long timeout, TimeUnit unit) {
        connectTimeoutMillis = (int) unit.toMillis(timeout);
        return this;
    }

    public HttpClientBuilder readTimeout(long timeout, TimeUnit unit) {
        readTimeoutMillis = (int) unit.toMillis(timeout);
        return this;
    }
}
