// Stand-in for androidx.emoji2.text.UnprecomputeTextOnModificationSpannable under its shrunk name (AndroidX Emoji2): the spannable text that emoji spans are set on.
package androidx.emoji2.text;

import android.text.SpannableStringBuilder;

/**
 * A copy of a text, with its spans, that emoji spans can be added to.
 */
public class t_2 extends SpannableStringBuilder {

    public t_2(CharSequence text) {
        super(text);
    }
}
