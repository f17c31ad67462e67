// Stand-in for datatransport SchemaManager_Factory (library com.google.android.datatransport, renamed).
package store;

/**
 * Provides the schema manager.
 */
public final class SchemaManagerProvider {
    public Object get() {
        return new SchemaManager(7);
    }
}
