// Stand-in for media3 DefaultHttpDataSource.Factory (library androidx.media3 datasource, renamed): the user agent.
package http;

/**
 * HTTP data-source settings: the user agent.
 */
public final class DataSourceConfig {
    public String userAgent;
}
