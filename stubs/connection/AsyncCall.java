// Stand-in for okhttp3.internal.connection.RealCall.AsyncCall, renamed (OkHttp): runs a call on the dispatcher and hands the response on.
package connection;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.decoder.CallbackDispatcher;
import http.HttpBody;
import http.HttpResponse;
import http.HttpUrl;

/** Runs its call's request and gives the response to the callback. */
public class AsyncCall implements Runnable {
    public final RealCall call;
    public final CallbackDispatcher responseCallback;
    /** Calls running to the same host, shared between them. */
    public AtomicInteger hostCallCount = new AtomicInteger();

    public AsyncCall(RealCall call, CallbackDispatcher responseCallback) {
        this.call = call;
        this.responseCallback = responseCallback;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(((HttpUrl) call.request.url).url).openConnection();
            connection.setConnectTimeout(call.client.connectTimeoutMillis);
            connection.setReadTimeout(call.client.readTimeoutMillis);
            connection.setRequestMethod(call.request.method);
            for (Map.Entry<String, String> header : call.request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            HttpBody body = new HttpBody(code >= 400 ? connection.getErrorStream() : connection.getInputStream(), connection.getContentLengthLong());
            responseCallback.onResponse(call, new HttpResponse(code, body));
        } catch (IOException e) {
            // The callback has no failure member: the failure is logged.
            Log.w("AsyncCall", "call failed: " + call.request.url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            call.client.dispatcher.finished(this);
        }
    }
}
