// Stand-in for androidx.appcompat.app.AlertDialog under its shrunk name (AndroidX AppCompat): a framework alert dialog made from the builder's parts.
package i;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * A framework AlertDialog showing the title, message, view, list and buttons its builder was
 * given. controller.contentView is the custom view or the list, if any.
 */
public class f_2 extends AlertDialog {

    public final Controller controller = new Controller();

    f_2(Context context, int themeResId, final b_2 params) {
        super(context, resolvable(context, themeResId));
        if (params.d != null) {
            setTitle(params.d);
        }
        if (params.f != null) {
            setMessage(params.f);
        }
        View content = params.view;
        if (params.m != null) {
            ListView list = new ListView(context);
            list.setAdapter(params.m);
            if (params.p) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (params.q >= 0) {
                    list.setItemChecked(params.q, true);
                    list.setSelection(params.q);
                }
            }
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (params.n != null) {
                        params.n.onClick(f_2.this, position);
                    }
                    if (!params.p) {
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
        if (params.positiveText != null) {
            setButton(BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            setButton(BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        setCancelable(params.cancelable);
        if (params.keyListener != null) {
            setOnKeyListener(params.keyListener);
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

    /** The dialog's content. */
    public static final class Controller {
        public View contentView;
    }
}
