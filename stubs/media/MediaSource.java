// Stand-in for a media3 bitmap load result (ListenableFuture<Bitmap> of DataSourceBitmapLoader, library androidx.media3 datasource, renamed).
package media;

import android.graphics.Bitmap;

/**
 * A decoded image, or null when the bytes were no image.
 */
public final class MediaSource {
    public final Bitmap bitmap;

    public MediaSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
