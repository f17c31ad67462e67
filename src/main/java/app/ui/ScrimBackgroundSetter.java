/*
 * Turns a loaded bitmap into the target view's background, with a black layer over it whose
 * opacity comes from alphaPercent. Load errors leave the view as it was.
 */
package app.ui;

import images.BitmapCallback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

/**
 * Sets a loaded bitmap as the view background, under a black scrim.
 */
public final class ScrimBackgroundSetter implements BitmapCallback {

    public final Activity activity;
    public final int alphaPercent;
    public final View target;

    public ScrimBackgroundSetter(Activity activity, int alphaPercent, View target) {
        this.activity = activity;
        this.alphaPercent = alphaPercent;
        this.target = target;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bmp) {
        BitmapDrawable bd = new BitmapDrawable(activity.getResources(), bmp);
        // The percentage maps onto 0–255 alpha: 40 gives round(102.0) = 102, and 100 gives 255.
        ColorDrawable scrim = new ColorDrawable(Color.argb(Math.round(alphaPercent * 2.55f), 0, 0, 0));
        // Layers are drawn in array order, so the scrim darkens the bitmap beneath it.
        LayerDrawable ld = new LayerDrawable(new Drawable[]{bd, scrim});
        target.setBackground(ld);
    }

    @Override
    public final void onError() {}

}
