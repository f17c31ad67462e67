// Stand-in for media3 DefaultDataSource.Factory (library androidx.media3 datasource, renamed): local and HTTP data sources.
package app.lifecycle;

import android.content.Context;

import app.cache.CacheFactory;
import app.http.HttpConfig;

/**
 * Data-source factory: local data through the context, network data with the HTTP settings.
 */
public final class Prefs {
    public final Context context;
    public final CacheFactory transferListener;
    public final HttpConfig httpConfig;

    public Prefs(Context context, CacheFactory transferListener, HttpConfig httpConfig) {
        this.context = context;
        this.transferListener = transferListener;
        this.httpConfig = httpConfig;
    }
}
