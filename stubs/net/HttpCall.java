// Stand-in for okhttp3.Call, renamed (OkHttp): a request that can be cancelled.
package net;

/** A call; canceled once cancel() ran. */
public abstract class HttpCall {
    public volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
