// Stand-in for datatransport SchemaManager_Factory (library com.google.android.datatransport, renamed).
package store;

public final class SchemaManagerProvider {
    public Object get() {
        return new SchemaManager();
    }
}
