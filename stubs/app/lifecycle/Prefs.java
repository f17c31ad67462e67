// Stand-in for media3 DefaultDataSource.Factory (library androidx.media3 datasource, renamed).
package app.lifecycle;

public final class Prefs {
    public final app.http.HttpConfig httpConfig;

    public Prefs(android.content.Context context, app.cache.CacheFactory transferListener, app.http.HttpConfig httpConfig) {
        this.httpConfig = httpConfig;
    }
}
