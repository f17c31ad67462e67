// Stand-in for datatransport SchemaManager (library com.google.android.datatransport, renamed); no member is read.
package store;

public final class SchemaManager {
}
