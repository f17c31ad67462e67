// Stand-in for media3 DataSourceBitmapLoader's decode request (library androidx.media3 datasource, renamed).
package request;

import datasource.SourceConfig;

/**
 * Bytes to decode into an image, with the loader's settings.
 */
public final class SourceRequest {
    public final SourceConfig config;
    public final int kind;
    public final byte[] data;

    public SourceRequest(SourceConfig config, int kind, byte[] data) {
        this.config = config;
        this.kind = kind;
        this.data = data;
    }
}
