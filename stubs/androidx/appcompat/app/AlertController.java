// Stand-in for androidx.appcompat.app.AlertController and its AlertParams (AndroidX AppCompat): a dialog's content, and what an alert dialog builder was given.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/** The dialog's content. */
public final class AlertController {
    public View contentView;

    /**
     * The parts of an alert dialog, filled by the builder (or directly by the caller) and read when
     * the dialog is created.
     */
    public static final class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public CharSequence mMessage;
        /** List items. */
        public ListAdapter mAdapter;
        /** Click listener of the list items. */
        public DialogInterface.OnClickListener mOnClickListener;
        public boolean mIsSingleChoice;
        /** The checked item of a single-choice list. */
        public int mCheckedItem = -1;

        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public DialogInterface.OnKeyListener mOnKeyListener;
        /** The custom content view. */
        View mView;

        AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
