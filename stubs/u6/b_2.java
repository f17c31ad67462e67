// Stand-in for android-youtube-player FadeViewHelper (library com.pierfrancescosoffritti.androidyoutubeplayer core, renamed): k fades the target view.
package u6;

import android.view.View;

public final class b_2 {
    public final View targetView;

    public b_2(View targetView) {
        this.targetView = targetView;
    }

    public void k(float alpha) {
        targetView.setVisibility(View.VISIBLE);
        targetView.animate().alpha(alpha).setDuration(300)
                .withEndAction(() -> targetView.setVisibility(alpha == 0f ? View.GONE : View.VISIBLE)).start();
    }
}
