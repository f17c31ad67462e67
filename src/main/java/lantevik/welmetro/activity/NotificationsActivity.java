/*
 * Fetches the panel's notifications once on creation and fills a static list that both the adapter
 * and the detail screen read, so the list's order is the order shown. loadNotifications shows the
 * spinner and sends the request. showNotifications receives the result, hides the spinner, and
 * shows either the list or a text that tells an empty answer from a failed one.
 */
package lantevik.welmetro.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import adapter.NotificationAdapter;
import app.callback.MultiCallback;
import app.ui.ActionResult;
import app.ui.AppUtils;
import model.NotificationItem;

import lantevik.welmetro.R;

/**
 * The panel's notifications (get_notifications), newest first as the panel sends them; a tap
 * opens the notification in NotificationsWebActivity.
 */
public class NotificationsActivity extends app.base.BaseActivity {

    /** The notifications shown; NotificationsWebActivity reads the one tapped. */
    public static final ArrayList<NotificationItem> notifications = new ArrayList<>();

    public RecyclerView recyclerView;
    public View progressView;
    public TextView emptyView;

    @Override
    public int getLayoutResource() {
        return R.layout.tools_notifications;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        AppUtils.applyLocale(this);
        AppUtils.applyTheme(this);
        AppUtils.applyFullscreen(this);

        findViewById(R.id.rl_main).setBackgroundResource(AppUtils.getBackgroundRes(this));
        findViewById(R.id.bt_back).setOnClickListener(v -> finish());
        if (AppUtils.isTv(this)) {
            findViewById(R.id.bt_back).setVisibility(View.GONE);
        }

        recyclerView = findViewById(R.id.tools_notifications_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        progressView = findViewById(R.id.tools_notifications_progress);
        emptyView = findViewById(R.id.tools_notifications_empty);
        loadNotifications();
    }

    /**
     * Hides any earlier empty text so only the spinner shows while the request is out.
     */
    private void loadNotifications() {
        progressView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        AppUtils.sendRequest(this, "get_notifications", "", this::showNotifications);
    }

    /** The panel's answer: its LANTEVIK_APP list, or the empty text when it failed or is empty. */
    private void showNotifications(ActionResult result) {
        // The answer can arrive after the screen has closed; its views are then left alone.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        progressView.setVisibility(View.GONE);
        // The list is static and outlives the screen, so it is emptied first; otherwise a second
        // visit would append the same notifications again.
        notifications.clear();
        // On a failure, or when the key is missing, list stays null and the screen falls through
        // to the empty text.
        JSONArray list = result.success ? result.data.optJSONArray("LANTEVIK_APP") : null;
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.optJSONObject(i);
                // Entries that are not JSON objects are skipped, and absent fields come through
                // optString as empty strings.
                if (o == null) {
                    continue;
                }
                notifications.add(new NotificationItem(o.optString("id"), o.optString("title"),
                        o.optString("message"), o.optString("url"), o.optString("image"), o.optString("date")));
            }
        }
        if (notifications.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            // One empty view carries two messages: a successful answer with no entries shows the
            // no-notifications text, and a failed request shows the network error.
            emptyView.setText(result.success ? getString(R.string.tools_notifications_empty) : getString(R.string.network_error));
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // The adapter gets the shared list itself, so a tapped position indexes the same list
        // NotificationsWebActivity reads.
        recyclerView.setAdapter(new NotificationAdapter(notifications, new MultiCallback(this, 0)));
        recyclerView.setVisibility(View.VISIBLE);
        if (AppUtils.isTv(this)) {
            recyclerView.requestFocus();
        }
    }
}
