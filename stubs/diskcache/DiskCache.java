// Stand-in for okhttp3.internal.cache.DiskLruCache, renamed (OkHttp): ioFailed marks a journal write error.
package diskcache;

/** A disk cache; ioFailed is set once its journal could not be written. */
public class DiskCache {
    public boolean ioFailed;
}
