// Stand-in for media3 DataSourceBitmapLoader's decode request (library androidx.media3 datasource, renamed).
package request;

public final class SourceRequest {
    public final byte[] data;

    public SourceRequest(datasource.SourceConfig config, int kind, byte[] data) {
        this.data = data;
    }
}
