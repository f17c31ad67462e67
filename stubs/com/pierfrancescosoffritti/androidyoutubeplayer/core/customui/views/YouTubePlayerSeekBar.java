// Stand-in for android-youtube-player YouTubePlayerSeekBar (library com.pierfrancescosoffritti.androidyoutubeplayer core): time texts around a seek bar.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * A seek bar between the current time (o) and the video duration (p). r is the library's
 * static flag field.
 */
public class YouTubePlayerSeekBar extends LinearLayout {
    public static int r;

    public final TextView o;
    public final SeekBar q;
    public final TextView p;

    public YouTubePlayerSeekBar(Context context) {
        this(context, null);
    }

    public YouTubePlayerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        o = new TextView(context);
        o.setText("0:00");
        q = new SeekBar(context);
        p = new TextView(context);
        p.setText("0:00");
        addView(o, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(q, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(p, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
