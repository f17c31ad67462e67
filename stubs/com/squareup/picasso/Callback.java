// Stand-in for com.squareup.picasso.Callback (Picasso image loader): told whether a picture reached its view.
package com.squareup.picasso;

/**
 * Told when a picture requested with RequestCreator.into(ImageView, Callback) is shown in its view, or failed to load.
 */
public interface Callback {

    void onSuccess();

    void onError(Exception e);
}
