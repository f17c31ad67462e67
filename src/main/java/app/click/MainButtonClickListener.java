/*
 * Runs one of four button actions on the given Activity, chosen by mode. Mode 0 opens
 * AppState.linkUrl, either through ACTION_VIEW when linkType is "external" or in WebActivity with
 * the link's title. Modes 1 and 2 close the dialog and finish the activity. Mode 3 resumes the
 * last playback saved in the "bestpro_continue" preferences, writing the restored channel or
 * episode list and position into AppState before starting the matching player. Any other mode logs
 * the user out to a fresh LauncherActivity task.
 */
package app.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.LauncherActivity;
import lantevik.welmetro.activity.WebActivity;
import lantevik.welmetro.activity.player.PlayerEpisodesActivity;
import lantevik.welmetro.activity.player.PlayerLiveActivity;
import lantevik.welmetro.activity.player.PlayerMovieActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.main.AppDialogs;
import app.item.ChannelItem;
import app.model.Episode;
import app.state.AppState;
import app.ui.AppUtils;

public final class MainButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final Activity activity;

    public MainButtonClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // equals is called on AppState.linkType, so it must be non-null when this button
                // is clicked.
                if (AppState.linkType.equals("external")) {
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.linkUrl)));
                } else {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("web_url", AppState.linkUrl);
                    intent.putExtra("page_title", AppState.linkTitle);
                    // Passing a null options Bundle behaves like the single-argument
                    // startActivity.
                    activity.startActivity(intent, null);
                }
                return;
            case 1:
                AppDialogs.dismissDialog();
                activity.finish();
                return;
            case 2:
                AppDialogs.dismissDialog();
                activity.finish();
                return;
            case 3:
                try {
                    SharedPreferences prefs = activity.getSharedPreferences("bestpro_continue",
                            Context.MODE_PRIVATE);
                    // The saved session is a JSON string under "last"; a missing key yields "",
                    // which leaves root null.
                    String raw = prefs.getString("last", "");
                    JSONObject root = raw.isEmpty() ? null : new JSONObject(raw);
                    // A saved session belongs to one user. If nothing is stored, or its "user"
                    // field differs from the current user, the "already ended" toast is shown and
                    // nothing starts.
                    if (root == null
                        || !root.optString("user")
                            .equals(AppUtils.getCurrentUser(activity))) {
                        Toast.makeText(activity, R.string.already_ended, Toast.LENGTH_LONG).show();
                        return;
                    }
                    String type = root.optString("type");
                    // "movie" and "live" are matched exactly. Any other type, including a missing
                    // one that optString returns as "", is treated as episodes and read from
                    // "eps".
                    if ("movie".equals(type)) {
                        Intent intent = new Intent(activity, PlayerMovieActivity.class);
                        // Each key is copied as a string extra; absent keys become "" through
                        // optString.
                        String[] keys = {"stream_id", "movie_name", "container",
                                "stream_rating", "stream_icon"};
                        for (String key : keys) {
                            intent.putExtra(key, root.optString(key));
                        }
                        activity.startActivity(intent);
                    } else if ("live".equals(type)) {
                        // Each channel entry is read from the short keys n, id, ic and cat, passed
                        // to ChannelItem in that order.
                        JSONArray entries = root.optJSONArray("chans");
                        if (entries == null || entries.length() == 0) {
                            Toast.makeText(activity, R.string.already_ended, Toast.LENGTH_LONG).show();
                            return;
                        }
                        ArrayList<ChannelItem> list = new ArrayList<>();
                        for (int i = 0; i < entries.length(); i++) {
                            JSONObject entry = entries.getJSONObject(i);
                            list.add(new ChannelItem(entry.optString("n"), entry.optString("id"),
                                    entry.optString("ic"), entry.optString("cat")));
                        }
                        // Clearing and then adding replaces the contents of the shared list in
                        // place, keeping the same list object.
                        AppState.liveStreams.clear();
                        AppState.liveStreams.addAll(list);
                        // Clamps the saved position into the list's bounds. With 5 channels, pos 9
                        // becomes 4, pos -2 becomes 0, and a missing pos gives 0. The empty check
                        // above keeps list.size() - 1 at 0 or more.
                        AppState.position = Math.max(0,
                                Math.min(root.optInt("pos", 0), list.size() - 1));
                        activity.startActivity(new Intent(activity, PlayerLiveActivity.class));
                    } else {
                        JSONArray entries = root.optJSONArray("eps");
                        if (entries == null || entries.length() == 0) {
                            Toast.makeText(activity, R.string.already_ended, Toast.LENGTH_LONG).show();
                            return;
                        }
                        ArrayList<Episode> list = new ArrayList<>();
                        for (int i = 0; i < entries.length(); i++) {
                            JSONObject entry = entries.getJSONObject(i);
                            Episode episode = new Episode(entry.optString("id"), entry.optString("title"),
                                    entry.optString("ext"), entry.optString("season"),
                                    entry.optString("plot"), entry.optString("duration"),
                                    entry.optString("rating"), entry.optString("cover"));
                            list.add(episode);
                        }
                        AppState.episodeList.clear();
                        AppState.episodeList.addAll(list);
                        // Uses the same clamp as the channel list; for example, 3 episodes with
                        // pos 7 give position 2.
                        AppState.episodePosition = Math.max(0, Math.min(root.optInt("pos", 0), list.size() - 1));
                        activity.startActivity(new Intent(activity, PlayerEpisodesActivity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, R.string.already_ended, Toast.LENGTH_LONG).show();
                }
                return;
            default:
                Toast.makeText(activity, R.string.you_are_logged_out_please_login_again,
                        Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, LauncherActivity.class);
                // NEW_TASK combined with CLEAR_TASK removes every existing activity in the task,
                // so Back cannot return to the screens the user saw while logged in.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("fresh", true);
                // Resets AppUtils.lastActivityTime to 0 before the launcher is started.
                AppUtils.lastActivityTime = 0;
                activity.startActivity(intent);
                activity.finish();
                return;
        }
    }
}
