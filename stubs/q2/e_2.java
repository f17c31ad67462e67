// Stand-in for datatransport Transformer (library com.google.android.datatransport, renamed): apply_2 makes the bytes to send.
package q2;

public interface e_2 {
    Object apply_2(Object value);
}
