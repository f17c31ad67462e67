package app.click;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.main.AccountSettings;
import app.main.ApiHelper;
import app.ui.AppUtils;
import lantevik.welmetro.R;

/**
 * Shares a text with other apps ({@link #share}) and shows the "report a problem" dialog
 * ({@link #show}): the user describes the problem and it is sent to the panel as post_report.
 */
public class ShareHelper {

    /** The screen it works for ({@link Activity}). */
    public final Object activity;
    /** The screen's {@link AccountSettings}: the user the report is sent for. */
    public final Object settings;
    /** The {@link ApiHelper} that builds the report request. */
    public final Object api;

    private AlertDialog dialog;
    private EditText input;
    private ProgressBar progress;
    private View buttons;

    public ShareHelper(Activity activity) {
        this.activity = activity;
        this.settings = new AccountSettings(activity, 2);
        this.api = new ApiHelper(activity, 5);
    }

    /** Offers the text to the apps that can share it. */
    public void share(String text) {
        Activity a = (Activity) activity;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, a.getString(R.string.app_name));
        send.putExtra(Intent.EXTRA_TEXT, text);
        try {
            a.startActivity(Intent.createChooser(send, a.getString(R.string.app_name)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the report dialog under the title: a text field, Refresh (clears it), Cancel and Save.
     * Save checks the text and posts it (FormSubmitClickListener).
     */
    public void show(String title) {
        Activity a = (Activity) activity;
        if (a.isFinishing()) {
            return;
        }
        LinearLayout form = new LinearLayout(a);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = AppUtils.dpToPx(a, 20);
        form.setPadding(pad, pad / 2, pad, 0);

        input = new EditText(a);
        input.setHint(R.string.report_empty);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setMinLines(3);
        input.setGravity(Gravity.TOP | Gravity.START);
        form.addView(input);

        progress = new ProgressBar(a);
        progress.setVisibility(View.GONE);
        form.addView(progress);

        LinearLayout row = new LinearLayout(a);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(AppUtils.createButton(a, a.getString(R.string.refresh), false, new RefreshClickListener(this, 0)),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(AppUtils.createButton(a, a.getString(R.string.cancel), false, v -> dismiss()),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(AppUtils.createButton(a, a.getString(R.string.save), true, new FormSubmitClickListener(this, input, title)),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons = row;
        form.addView(row);

        dialog = new AlertDialog.Builder(a).setTitle(title).setView(form).create();
        dialog.show();
        input.requestFocus();
    }

    /** Starts the report afresh: the text is cleared and the form enabled again. */
    public void refresh() {
        if (input != null) {
            input.setText("");
            input.setError(null);
            input.requestFocus();
        }
        setSending(false);
    }

    /** While the report is being sent the buttons give way to a spinner. */
    public void setSending(boolean sending) {
        if (progress != null) {
            progress.setVisibility(sending ? View.VISIBLE : View.GONE);
        }
        if (buttons != null) {
            buttons.setVisibility(sending ? View.GONE : View.VISIBLE);
        }
        if (input != null) {
            input.setEnabled(!sending);
        }
    }

    /** Closes the report dialog. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
