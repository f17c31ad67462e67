// Stand-in for datatransport TransportFactory.getTransport (library com.google.android.datatransport, renamed): a transport schedules events.
package delivery;

public interface SinkProvider {
    Sink getSink(String name, transport.PayloadFormat format, com.google.android.datatransport.Transformer transformer);

    interface Sink {
        void schedule(transport.TraceEvent event, tasks.CompletionCallback callback);
    }
}
