// Stand-in for datatransport Encoding (library com.google.android.datatransport, renamed): the payload's encoding name.
package transport;

/**
 * The encoding of a payload, e.g. "json".
 */
public final class PayloadFormat {
    public final String name;

    public PayloadFormat(String name) {
        this.name = name;
    }
}
