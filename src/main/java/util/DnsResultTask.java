package util;

/**
 * Hands the failover result (BackgroundTask 5) to its listener on the main looper.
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
