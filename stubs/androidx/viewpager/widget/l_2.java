// Stand-in for androidx.viewpager.widget.ViewPager under its shrunk name (AndroidX ViewPager): a view group of pages.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A group of page views.
 */
public class l_2 extends FrameLayout {

    public l_2(Context context) {
        super(context);
    }

    public l_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
