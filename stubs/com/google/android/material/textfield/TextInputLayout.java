// Stand-in for com.google.android.material.textfield.TextInputLayout (Material Components), with its shrunk fields: n is the edit text, m the end layout.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A text field layout: the EditText it holds (n) and the end-icon area (m).
 */
public class TextInputLayout extends LinearLayout {

    /** The edit text inside, once added. */
    public EditText n;
    /** The end-icon area. */
    public final EndCompoundLayout m;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        m = new EndCompoundLayout(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText && n == null) {
            n = (EditText) child;
        }
        super.addView(child, index, params);
    }
}
