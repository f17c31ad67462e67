// Stand-in for media3 DataSourceBitmapLoader's decoder (library androidx.media3 datasource, renamed): create decodes a request's bytes.
package media;

public class SourceFactory {
    public MediaSource create(request.SourceRequest request) {
        return new MediaSource(android.graphics.BitmapFactory.decodeByteArray(request.data, 0, request.data.length));
    }
}
