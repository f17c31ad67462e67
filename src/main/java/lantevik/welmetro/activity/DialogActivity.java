package lantevik.welmetro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.callback.DialogRunnable;
import app.callback.MultiCallback;
import app.click.DialogActionClickListener;
import app.click.DialogCloseClickListener;
import app.main.AccountSettings;
import app.state.AppState;
import app.theme.ThemedActivity;
import app.ui.AppUtils;

import lantevik.welmetro.R;

/**
 * A message with its buttons, by the "from" extra. "upgrade": the offered update, "update now"
 * and "later" (on to the app). "maintenance": the panel's text, the support contact and "exit".
 * Else the "title", "message" and "link" extras with "open" and "close".
 */
public class DialogActivity extends ThemedActivity {

    public String from = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_dialog_message);
        AppUtils.setupNavigationBar(this);
        TextView title = findViewById(R.id.dlg_title);
        TextView message = findViewById(R.id.dlg_message);
        Button primary = findViewById(R.id.dlg_btn_primary);
        Button secondary = findViewById(R.id.dlg_btn_secondary);

        Intent intent = getIntent();
        from = intent.getStringExtra("from") != null ? intent.getStringExtra("from") : "";
        if (from.equals("upgrade")) {
            title.setText(R.string.start_update_title);
            String text = AppUtils.getConfigValue(this, "update_message");
            message.setText(text.isEmpty() ? getString(R.string.start_update_message) : text);
            AppState.dialogLink = AppState.updateUrl;
            primary.setText(R.string.start_update_now);
            primary.setOnClickListener(new DialogActionClickListener(new MultiCallback(this, 0), 0));
            secondary.setText(R.string.start_later);
            secondary.setOnClickListener(view -> view.post(new DialogRunnable(this, 1)));
        } else {
            String link;
            if (from.equals("maintenance")) {
                title.setText(R.string.start_maintenance_title);
                message.setText(AppUtils.getConfigValue(this, "maintenance_message"));
                String digits = AppUtils.getConfigValue(this, "support_whatsapp").replaceAll("\\D+", "");
                link = digits.length() >= 10 ? "https://wa.me/" + digits : "";
                primary.setText(R.string.start_contact_support);
                secondary.setText(R.string.start_exit);
            } else {
                String text = intent.getStringExtra("title");
                title.setText(text != null ? text : getString(R.string.start_notice_title));
                message.setText(intent.getStringExtra("message"));
                link = intent.getStringExtra("link") != null ? intent.getStringExtra("link") : "";
                primary.setText(R.string.start_open);
                secondary.setText(R.string.start_close);
            }
            AppState.dialogLink = link;
            primary.setOnClickListener(new DialogCloseClickListener(this, 0));
            primary.setVisibility(link.isEmpty() ? View.GONE : View.VISIBLE);
            secondary.setOnClickListener(new DialogCloseClickListener(this, 1));
        }
        (primary.getVisibility() == View.VISIBLE ? primary : secondary).requestFocus();
    }

    /** "Update now": fetches the offered build; otherwise opens the message's link. */
    public final void handleDialogAction() {
        if ("upgrade".equals(from) && !AppState.updateUrl.isEmpty()) {
            AppUtils.startUpdate(this, AppState.updateUrl);
        } else {
            AppUtils.openLink(this, AppState.dialogLink);
        }
    }

    /**
     * On to the app as the launcher's steps go: the single stream screen, the screen of the
     * signed-in login type, or the accounts of this device.
     */
    public static void openNextScreen(DialogActivity activity) {
        if ("single_stream".equals(new AccountSettings(activity, 2).getLoginType())) {
            new DialogRunnable(activity, 0).run();
        } else {
            AppUtils.openNextScreen(activity);
        }
    }
}
