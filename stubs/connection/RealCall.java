// Stand-in for okhttp3.internal.connection.RealCall, renamed (OkHttp): one call of a client.
package connection;

import java.util.concurrent.atomic.AtomicBoolean;

import http.HttpClient;
import message.Request;
import net.HttpCall;

/** A request made through a client; executed once. */
public class RealCall extends HttpCall {
    public final HttpClient client;
    public final Request request;
    public final AtomicBoolean executed = new AtomicBoolean();
    public Object stackTrace;

    public RealCall(HttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }
}
