// Stand-in for datatransport SchemaManager (library com.google.android.datatransport, renamed).
package store;

/**
 * The schema of the event store: its version.
 */
public final class SchemaManager {
    public final int schemaVersion;

    public SchemaManager(int schemaVersion) {
        this.schemaVersion = schemaVersion;
    }
}
