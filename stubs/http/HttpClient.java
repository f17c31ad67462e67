// Stand-in for okhttp3.OkHttpClient, renamed (OkHttp): timeouts and the dispatcher that runs calls.
package http;

import dispatch.CallDispatcher;

/** An HTTP client: its timeouts, and the dispatcher that runs its calls. */
public class HttpClient {
    public final CallDispatcher dispatcher = new CallDispatcher();
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;

    public HttpClient() {
        this(new HttpClientBuilder());
    }

    public HttpClient(HttpClientBuilder builder) {
        connectTimeoutMillis = builder.connectTimeoutMillis;
        readTimeoutMillis = builder.readTimeoutMillis;
    }
}
