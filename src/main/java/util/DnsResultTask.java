package util;

/**
 * Hands the result of a server-address failover to its listener. BackgroundTask kind 5 posts it
 * on the main looper, so the listener runs on the UI thread.
 */
public final class DnsResultTask implements Runnable {
    public final DnsCheckListener listener;
    public final boolean result;
    public final int kind;

    public DnsResultTask(DnsCheckListener listener, boolean result, int kind) {
        this.listener = listener;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        listener.onDnsChecked(result);
    }
}
