// Stand-in for Firebase Provider (library com.google.firebase:firebase-components, renamed): get.
package inject;

/**
 * Provides a component when asked.
 */
public interface LazyProvider {
    Object get();
}
