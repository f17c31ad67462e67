// Stand-in for a media3 bitmap load result (DataSourceBitmapLoader, library androidx.media3 datasource, renamed): the decoded image or null.
package media;

public final class MediaSource {
    public final android.graphics.Bitmap bitmap;

    public MediaSource(android.graphics.Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
