// Stand-in for datatransport Transformer (library com.google.android.datatransport, renamed): apply_2 turns an event into bytes.
package q2;

/**
 * Turns an event payload into what the transport sends.
 */
public interface e_2 {
    Object apply_2(Object value);
}
