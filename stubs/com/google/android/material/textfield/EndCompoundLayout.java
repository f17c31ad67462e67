// Stand-in for com.google.android.material.textfield.EndCompoundLayout (Material Components), with its shrunk field q: the end icon.
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * The end part of a text field, holding the end icon (q).
 */
public class EndCompoundLayout extends FrameLayout {

    public final ImageButton q;

    public EndCompoundLayout(Context context) {
        super(context);
        q = new ImageButton(context);
        addView(q);
    }
}
