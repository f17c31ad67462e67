// Stand-in for media3 DataSourceBitmapLoader's decoder (library androidx.media3 datasource, renamed): create decodes a request.
package media;

import android.graphics.BitmapFactory;

import request.SourceRequest;

/**
 * Decodes the bytes of a request into an image.
 */
public class SourceFactory {
    public MediaSource create(SourceRequest request) {
        return new MediaSource(BitmapFactory.decodeByteArray(request.data, 0, request.data.length));
    }
}
