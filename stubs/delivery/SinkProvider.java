// Stand-in for datatransport TransportFactory.getTransport (library com.google.android.datatransport, renamed).
package delivery;

import tasks.CompletionCallback;

import transport.PayloadFormat;
import transport.TraceEvent;

/**
 * Gives the transport of a name and encoding; a transport schedules events.
 */
public interface SinkProvider {
    Sink getSink(String name, PayloadFormat format, q2.e_2 transformer);

    /** Sends events. */
    interface Sink {
        void schedule(TraceEvent event, CompletionCallback callback);
    }
}
