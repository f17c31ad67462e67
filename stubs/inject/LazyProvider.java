// Stand-in for Firebase Provider (library com.google.firebase:firebase-components, renamed).
package inject;

public interface LazyProvider {
    Object get();
}
