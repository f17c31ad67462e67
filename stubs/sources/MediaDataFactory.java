// Stand-in for media3 DefaultDataSourceFactory (library androidx.media3 datasource, renamed): local and HTTP data sources.
package sources;

import android.content.Context;

import http.DataSourceConfig;

/**
 * Data-source factory: local data through the context, network data with the HTTP settings.
 */
public final class MediaDataFactory {
    public final Context context;
    public final Object transferListener;
    public final DataSourceConfig baseFactory;

    public MediaDataFactory(Context context, Object transferListener, DataSourceConfig baseFactory) {
        this.context = context;
        this.transferListener = transferListener;
        this.baseFactory = baseFactory;
    }
}
