// Stand-in for android-youtube-player FadeViewHelper (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed): k fades the target view.
package u6;

import android.view.View;

/**
 * Fades a view to an alpha: k(0) hides it, k(1) shows it.
 */
public final class b_2 {
    public static final long DEFAULT_ANIMATION_DURATION_MS = 300;

    public final View targetView;

    public b_2(View targetView) {
        this.targetView = targetView;
    }

    public void k(float finalAlpha) {
        if (finalAlpha > 0f) {
            targetView.setVisibility(View.VISIBLE);
        }
        targetView.animate().alpha(finalAlpha).setDuration(DEFAULT_ANIMATION_DURATION_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (finalAlpha == 0f) {
                    targetView.setVisibility(View.GONE);
                }
            }
        }).start();
    }
}
