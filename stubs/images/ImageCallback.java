// Stand-in for com.squareup.picasso.Callback (Picasso image loader): told whether a picture reached its view.
package images;

/**
 * Told when a picture requested with B6.F_2.e() is shown in its view, or failed to load.
 */
public interface ImageCallback {

    void onSuccess();

    void onError(Exception e);
}
