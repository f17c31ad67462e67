// Stand-in for media3 DataSourceBitmapLoader (library androidx.media3 datasource, renamed): factory decodes images.
package datasource;

import media.SourceFactory;

/**
 * The bitmap loader's settings: factory decodes the images.
 */
public final class SourceConfig {
    public final SourceFactory factory;

    public SourceConfig(SourceFactory factory) {
        this.factory = factory;
    }
}
