package util;

/**
 * Told how a server-address failover (BackgroundTask kind 5) ended: true when another address
 * accepted the saved login and was saved, false when the saved address stays.
 */
public interface DnsCheckListener {
    void onDnsChecked(boolean changed);
}
