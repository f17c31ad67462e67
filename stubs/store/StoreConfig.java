// Stand-in for datatransport EventStoreConfig (library com.google.android.datatransport, renamed): DEFAULT, 10 MB.
package store;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10L * 1024 * 1024);

    public final long maxStorageSizeInBytes;

    public StoreConfig(long maxStorageSizeInBytes) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
    }
}
