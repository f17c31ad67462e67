// Stand-in for datatransport's package-name Provider (library com.google.android.datatransport, renamed).
package provider;

public interface ValueProvider {
    Object get();
}
