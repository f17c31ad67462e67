// Stand-in for com.squareup.picasso.Target, simplified (Picasso image loader): receives a loaded picture.
package images;

import android.graphics.Bitmap;

/**
 * Told when a picture requested with RequestCreator.into(BitmapCallback) has loaded, or failed.
 */
public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);

    void onError();
}
