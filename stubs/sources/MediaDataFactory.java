// Stand-in for media3 DefaultDataSourceFactory (library androidx.media3 datasource, renamed).
package sources;

public final class MediaDataFactory {
    public MediaDataFactory(android.content.Context context, Object transferListener, http.DataSourceConfig baseFactory) {
    }
}
