// Stand-in for android-youtube-player FadeViewHelper (library com.pierfrancescosoffritti.androidyoutubeplayer core): fade fades the target view.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.utils;

import android.view.View;

/**
 * Fades the view to alpha in 300 ms; zero hides it.
 */
public final class FadeViewHelper {
    public final View targetView;

    public FadeViewHelper(View targetView) {
        this.targetView = targetView;
    }

    public void fade(float alpha) {
        targetView.setVisibility(View.VISIBLE);
        targetView.animate().alpha(alpha).setDuration(300)
                .withEndAction(() -> targetView.setVisibility(alpha == 0f ? View.GONE : View.VISIBLE)).start();
    }
}
