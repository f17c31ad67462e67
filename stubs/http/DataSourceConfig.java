// Stand-in for media3 DefaultHttpDataSource.Factory (library androidx.media3 datasource, renamed): the user agent.
package http;

public final class DataSourceConfig {
    public String userAgent;
}
