// Stand-in for media3 DefaultHttpDataSource.Factory (library androidx.media3 datasource, renamed): HTTP settings.
package app.http;

public final class HttpConfig {
    public String userAgent;
    public app.cache.CacheFactory cacheFactory;
    public boolean allowCrossProtocolRedirects;
    public boolean followRedirects;
}
