// Stand-in for datatransport's package-name Provider<String> (library com.google.android.datatransport, renamed).
package provider;

/**
 * Provides a value (the package name).
 */
public interface ValueProvider {
    Object get();
}
