// Stand-in for androidx.appcompat.app.AlertDialog and its Builder (AndroidX AppCompat): a framework alert dialog made from the builder's parts.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A framework AlertDialog showing the title, message, view, list and buttons its builder was
 * given. controller.contentView is the custom view or the list, if any.
 */
public class AlertDialog extends android.app.AlertDialog {

    public final AlertController controller = new AlertController();

    AlertDialog(Context context, int themeResId, final AlertController.AlertParams params) {
        // The AppCompat AlertDialog extends AppCompatDialog and lays itself out through
        // AlertController. This stub instead builds a framework android.app.AlertDialog and hands
        // it the builder's parts. A theme id that the app's resources lack becomes 0, which
        // selects the default theme.
        super(context, resolvable(context, themeResId));
        if (params.mTitle != null) {
            setTitle(params.mTitle);
        }
        if (params.mMessage != null) {
            setMessage(params.mMessage);
        }
        View content = params.mView;
        if (params.mAdapter != null) {
            ListView list = new ListView(context);
            list.setAdapter(params.mAdapter);
            if (params.mIsSingleChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (params.mCheckedItem >= 0) {
                    list.setItemChecked(params.mCheckedItem, true);
                    list.setSelection(params.mCheckedItem);
                }
            }
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (params.mOnClickListener != null) {
                        params.mOnClickListener.onClick(AlertDialog.this, position);
                    }
                    if (!params.mIsSingleChoice) {
                        dismiss();
                    }
                }
            });
            content = list;
        }
        if (content != null) {
            setView(content);
        }
        controller.contentView = content;
        if (params.mPositiveButtonText != null) {
            setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
        }
        if (params.mNegativeButtonText != null) {
            setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
        }
        setCancelable(params.mCancelable);
        if (params.mOnKeyListener != null) {
            setOnKeyListener(params.mOnKeyListener);
        }
    }

    /** The theme if the app has it, else the default alert theme. */
    private static int resolvable(Context context, int themeResId) {
        try {
            context.getResources().getResourceName(themeResId);
            return themeResId;
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /**
     * Collects a dialog's title, message, list, view and buttons in {@link #P}; create() makes a
     * framework alert dialog of them.
     */
    public static class Builder {

        public final AlertController.AlertParams P;
        private final int themeResId;

        public Builder(Context context, int themeResId) {
            this.P = new AlertController.AlertParams(context);
            this.themeResId = themeResId;
        }

        public Builder setTitle(CharSequence title) {
            P.mTitle = title;
            return this;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(textId);
            P.mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = P.mContext.getText(textId);
            P.mNegativeButtonListener = listener;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(P.mContext, themeResId, P);
        }
    }
}
