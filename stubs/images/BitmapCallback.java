// Stand-in for com.squareup.picasso.Target, simplified (Picasso image loader): receives a loaded picture.
package images;

import android.graphics.Bitmap;

/**
 * Told when a picture requested with B6.F_2.d() has loaded, or failed.
 */
public interface BitmapCallback {

    void onBitmapLoaded(Bitmap bitmap);

    void onError();
}
