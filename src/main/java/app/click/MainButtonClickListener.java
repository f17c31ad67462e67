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

/**
 * One listener for several buttons on an activity. Mode selects the action, and any mode above 3
 * logs the user out.
 */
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
                // "external" links go to whatever app handles ACTION_VIEW; any other type loads in
                // WebActivity with URL and title.
                if (AppState.linkType.equals("external")) {
                    activity.startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(AppState.linkUrl)));
                } else {
                    Intent intent = new Intent(activity, WebActivity.class);
                    intent.putExtra("web_url", AppState.linkUrl);
                    intent.putExtra("page_title", AppState.linkTitle);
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
                Activity act = activity;
                try {
                    // Resumes the last item stored as JSON under "last" in "bestpro_continue". A
                    // missing, empty or unparsable entry shows already_ended and launches nothing.
                    SharedPreferences sp = act.getSharedPreferences("bestpro_continue",
                            Context.MODE_PRIVATE);
                    String raw = sp.getString("last", "");
                    JSONObject root = raw.isEmpty() ? null : new JSONObject(raw);
                    // An entry saved for a different user is treated as absent.
                    if (root == null
                        || !root.optString("user")
                            .equals(AppUtils.getCurrentUser(act))) {
                        Toast.makeText(act, R.string.already_ended, Toast.LENGTH_LONG).show();
                        return;
                    }
                    String type = root.optString("type");
                    // Any type other than "movie" or "live", including a missing one, is handled
                    // as a list of series episodes.
                    if ("movie".equals(type)) {
                        Intent mi = new Intent(act, PlayerMovieActivity.class);
                        String[] keys = {"stream_id", "movie_name", "container",
                                "stream_rating", "stream_icon"};
                        for (String k : keys) {
                            // optString turns missing keys into empty strings, so every extra is
                            // always present.
                            mi.putExtra(k, root.optString(k));
                        }
                        act.startActivity(mi);
                    } else if ("live".equals(type)) {
                        JSONArray arr = root.optJSONArray("chans");
                        if (arr == null || arr.length() == 0) {
                            Toast.makeText(act, R.string.already_ended, Toast.LENGTH_LONG).show();
                            return;
                        }
                        ArrayList<ChannelItem> list = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.getJSONObject(i);
                            list.add(new ChannelItem(o.optString("n"), o.optString("id"),
                                    o.optString("ic"), o.optString("cat")));
                        }
                        // The shared lists are refilled in place, so anything holding the same
                        // list object sees the new contents.
                        AppState.liveStreams.clear();
                        AppState.liveStreams.addAll(list);
                        // The saved position is clamped to the list. For example, pos 7 with 5
                        // channels gives 4, and pos -2 gives 0. The list is non-empty here, so the
                        // index is always valid.
                        AppState.position = Math.max(0,
                                Math.min(root.optInt("pos", 0), list.size() - 1));
                        act.startActivity(new Intent(act, PlayerLiveActivity.class));
                    } else {
                        JSONArray arr = root.optJSONArray("eps");
                        if (arr == null || arr.length() == 0) {
                            Toast.makeText(act, R.string.already_ended, Toast.LENGTH_LONG).show();
                            return;
                        }
                        ArrayList<Episode> list = new ArrayList<>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject o = arr.getJSONObject(i);
                            Episode e = new Episode(o.optString("id"), o.optString("title"),
                                    o.optString("ext"), o.optString("season"),
                                    o.optString("plot"), o.optString("duration"),
                                    o.optString("rating"), o.optString("cover"));
                            list.add(e);
                        }
                        AppState.episodeList.clear();
                        AppState.episodeList.addAll(list);
                        AppState.episodePosition = Math.max(0, Math.min(root.optInt("pos", 0), list.size() - 1));
                        act.startActivity(new Intent(act, PlayerEpisodesActivity.class));
                    }
                } catch (Exception e) {
                    // Any parse or read error ends the same way as a missing entry: a toast and no
                    // launch.
                    e.printStackTrace();
                    Toast.makeText(act, R.string.already_ended, Toast.LENGTH_LONG).show();
                }
                return;
            default:
                Activity a = activity;
                Toast.makeText(a, R.string.you_are_logged_out_please_login_again,
                        Toast.LENGTH_SHORT).show();
                Intent i = new Intent(a, LauncherActivity.class);
                // Clearing the task keeps the user from navigating back into logged-in screens.
                // lastActivityTime is reset to 0 and "fresh" is passed to the launcher.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("fresh", true);
                AppUtils.lastActivityTime = 0;
                a.startActivity(i);
                a.finish();
                return;
        }
    }
}
