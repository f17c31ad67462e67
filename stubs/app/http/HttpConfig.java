// Stand-in for media3 DefaultHttpDataSource.Factory (library androidx.media3 datasource, renamed): HTTP settings.
package app.http;

import app.cache.CacheFactory;

/**
 * HTTP settings of a data source: user agent, transfer listener and redirect rules.
 */
public final class HttpConfig {
    public String userAgent;
    public CacheFactory cacheFactory;
    public boolean allowCrossProtocolRedirects;
    public boolean followRedirects;
}
