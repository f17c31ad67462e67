// Stand-in for datatransport TransportFactory (library com.google.android.datatransport, renamed).
package transport;

/**
 * A factory of event transports (see delivery.SinkProvider).
 */
public interface EventSinkFactory {
}
