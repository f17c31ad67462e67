// Stand-in for datatransport TransportFactory (library com.google.android.datatransport, renamed); see delivery.SinkProvider.
package transport;

public interface EventSinkFactory {
}
