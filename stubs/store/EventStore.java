// Stand-in for datatransport SQLiteEventStore (library com.google.android.datatransport, renamed): its clocks, limits, schema and package name.
package store;

/**
 * Keeps its arguments only; the library store also saves and loads events.
 */
public final class EventStore {
    public final support.SharedCallback wallClock;
    public final common.Clock monotonicClock;
    public final StoreConfig config;
    public final SchemaManager schemaManager;
    public final provider.ValueProvider packageName;

    public EventStore(support.SharedCallback wallClock, common.Clock monotonicClock, StoreConfig config, SchemaManager schemaManager,
            provider.ValueProvider packageName) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
