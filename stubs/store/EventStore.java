// Stand-in for datatransport SQLiteEventStore (library com.google.android.datatransport, renamed).
package store;

import common.Clock;

import provider.ValueProvider;

import support.SharedCallback;

/**
 * The event store with its clocks, limits, schema and package name.
 */
public final class EventStore {
    public final SharedCallback wallClock;
    public final Clock monotonicClock;
    public final StoreConfig config;
    public final SchemaManager schemaManager;
    public final ValueProvider packageName;

    public EventStore(SharedCallback wallClock, Clock monotonicClock, StoreConfig config, SchemaManager schemaManager,
            ValueProvider packageName) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.schemaManager = schemaManager;
        this.packageName = packageName;
    }
}
