// Stand-in for datatransport Priority (library com.google.android.datatransport, renamed).
package transport;

public enum EventPriority {
    DEFAULT
}
