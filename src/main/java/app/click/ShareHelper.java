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

    /** The screen it works for. */
    public final Activity activity;
    /** The screen's settings: the user the report is sent for. */
    public final AccountSettings settings;
    /** Builds the report request. */
    public final ApiHelper api;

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
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        send.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(Intent.createChooser(send, activity.getString(R.string.app_name)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the report dialog under the title: a text field, Refresh (clears it), Cancel and Save.
     * Save checks the text and posts it (FormSubmitClickListener).
     */
    public void show(String title) {
        if (activity.isFinishing()) {
            return;
        }
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = AppUtils.dpToPx(activity, 20);
        form.setPadding(pad, pad / 2, pad, 0);

        input = new EditText(activity);
        input.setHint(R.string.report_empty);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        input.setMinLines(3);
        input.setGravity(Gravity.TOP | Gravity.START);
        form.addView(input);

        progress = new ProgressBar(activity);
        progress.setVisibility(View.GONE);
        form.addView(progress);

        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.addView(AppUtils.createButton(activity, activity.getString(R.string.refresh), false, new RefreshClickListener(this, 0)),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(AppUtils.createButton(activity, activity.getString(R.string.cancel), false, v -> dismiss()),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(AppUtils.createButton(activity, activity.getString(R.string.save), true, new FormSubmitClickListener(this, input, title)),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons = row;
        form.addView(row);

        dialog = new AlertDialog.Builder(activity).setTitle(title).setView(form).create();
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
