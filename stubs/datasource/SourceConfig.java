// Stand-in for media3 DataSourceBitmapLoader (library androidx.media3 datasource, renamed): factory decodes the images.
package datasource;

public final class SourceConfig {
    public final media.SourceFactory factory = new media.SourceFactory();
}
