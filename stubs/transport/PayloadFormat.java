// Stand-in for datatransport Encoding (library com.google.android.datatransport, renamed).
package transport;

public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
