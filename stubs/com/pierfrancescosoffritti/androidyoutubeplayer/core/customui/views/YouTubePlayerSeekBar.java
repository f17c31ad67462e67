// Stand-in for android-youtube-player YouTubePlayerSeekBar (library com.pierfrancescosoffritti.androidyoutubeplayer core): time (o), seek bar, duration (p); r the static flag.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class YouTubePlayerSeekBar extends LinearLayout {
    public static int r;

    public final TextView o;
    public final TextView p;

    public YouTubePlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        o = new TextView(context);
        p = new TextView(context);
        addView(o);
        addView(new SeekBar(context), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(p);
    }
}
