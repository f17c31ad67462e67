package app.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.exoplayer.ExoPlayer;
import app.adapter.StreamAdapter;
import app.click.CompletionCallback;
import app.click.MainButtonClickListener;
import app.click.MultiActionClickListener;
import app.click.NavigationClickListener;
import app.click.PositionCallback;
import app.click.RetryClickListener;
import app.click.SelectionCallback;
import app.click.StateClickListener;
import app.click.StaticCallClickListener;
import app.decoder.CallbackDispatcher;
import app.state.AppState;
import app.ui.AppUtils;
import lantevik.welmetro.R;

/**
 * The app's small dialogs: leave the app, reload a catalogue section, log out, the panel's link
 * notice, choose the multi-screen layout, pick a value from a list, choose the audio track. One
 * dialog is open at a time; the buttons close it with {@link #dismissDialog()}.
 */
public class AppDialogs {

    /** The dialog now shown, closed by {@link #dismissDialog()}. */
    private static Dialog current;

    /** Multi-screen layouts by value (1..5) and the picture each shows (2 and 3 crossed). */
    private static final int[] SCREEN_VALUES = {1, 2, 3, 4, 5};
    private static final int[] SCREEN_IMAGES = {R.drawable.ic_screen_1, R.drawable.ic_screen_3,
            R.drawable.ic_screen_2, R.drawable.ic_screen_4, R.drawable.ic_screen_5};

    /** Closes the dialog now shown, if any. */
    public static void dismissDialog() {
        Dialog dialog = current;
        current = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                // The window went away with its activity.
                Log.w("AppDialogs", "dismiss", e);
            }
        }
    }

    /** "Leave the app?": yes closes all of the app's screens, no closes the dialog. */
    public static void showExitDialog(final Activity activity) {
        LinearLayout body = frame(activity, activity.getString(R.string.exit),
                activity.getString(R.string.exit_app_message));
        buttons(activity, body,
                activity.getString(R.string.dialog_no), new StaticCallClickListener(0),
                activity.getString(R.string.dialog_yes), new NavigationClickListener(activity::finishAffinity, 1));
        show(activity, body);
    }

    /**
     * "Reload this section?" for a home screen's catalogue section (dateKey date_tv,
     * date_movies or date_series): yes closes the dialog and calls the callback, which reloads.
     */
    public static void showReloadDialog(Activity activity, String dateKey, CompletionCallback callback) {
        AccountSettings settings = new AccountSettings(activity, 2);
        String date = settings.getUpdateDate(dateKey);
        String message = activity.getString(R.string.reload_message)
                + (date.isEmpty() ? "" : "\n" + activity.getString(R.string.reload_last, date));
        LinearLayout body = frame(activity, activity.getString(R.string.reload), message);
        buttons(activity, body,
                activity.getString(R.string.cancel), new StaticCallClickListener(1),
                activity.getString(R.string.reload), new RetryClickListener(callback, dateKey, 0));
        show(activity, body);
    }

    /** "Log out?": yes closes the dialog and calls the callback, which logs out. */
    public static void showLogoutDialog(Activity activity, SelectionCallback callback) {
        LinearLayout body = frame(activity, activity.getString(R.string.change_user),
                activity.getString(R.string.logout_message));
        buttons(activity, body,
                activity.getString(R.string.dialog_no), new StaticCallClickListener(2),
                activity.getString(R.string.dialog_yes), new StateClickListener(callback, 0));
        show(activity, body);
    }

    /** The start-up configuration's link notice: Open opens the link, Close clears it so it shows once. */
    public static void showLinkDialog(Activity activity) {
        LinearLayout body = frame(activity, AppState.linkTitle, AppState.linkMessage);
        buttons(activity, body,
                activity.getString(R.string.start_close), new StaticCallClickListener(4),
                activity.getString(R.string.start_open), new MainButtonClickListener(activity, 0));
        show(activity, body);
    }

    /**
     * The multi-screen layouts as pictures; choosing one closes the dialog and passes its value
     * (1..5) to the dispatcher's onScreenSelected.
     */
    public static void show(Activity activity, final CallbackDispatcher dispatcher) {
        LinearLayout body = frame(activity, activity.getString(R.string.select_screen),
                activity.getString(R.string.select_screen_hint));
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        int size = AppUtils.dpToPx(activity, 72);
        int margin = AppUtils.dpToPx(activity, 6);
        for (int i = 0; i < SCREEN_VALUES.length; i++) {
            final int value = SCREEN_VALUES[i];
            ImageView option = new ImageView(activity);
            option.setImageResource(SCREEN_IMAGES[i]);
            option.setScaleType(ImageView.ScaleType.FIT_CENTER);
            option.setFocusable(true);
            option.setClickable(true);
            option.setContentDescription(String.valueOf(value));
            option.setOnClickListener(v -> {
                dismissDialog();
                dispatcher.onScreenSelected(value);
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            row.addView(option, lp);
        }
        body.addView(row);
        buttons(activity, body, null, null, activity.getString(R.string.cancel), new StaticCallClickListener(3));
        show(activity, body);
    }

    /**
     * A list of choices (e.g. items per page, hours between updates) with the current one
     * marked; a tap marks another, OK closes the dialog and gives the marked id to the callback.
     */
    public static void showPicker(Activity activity, String title, ArrayList<app.item.CategoryItem> choices,
                                  int selectedId, PositionCallback callback) {
        LinearLayout body = frame(activity, title, null);
        StreamAdapter adapter = new StreamAdapter(activity, choices, selectedId);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
        body.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                AppUtils.dpToPx(activity, 240)));
        buttons(activity, body,
                activity.getString(R.string.cancel), new StaticCallClickListener(5),
                activity.getString(R.string.done), new MultiActionClickListener(callback, 0, adapter));
        show(activity, body);
    }

    /**
     * The audio tracks of the player: the one it plays, marked. With no audio format known a
     * toast says the tracks can't be loaded.
     *
     * @param player the player (a ExoPlayer)
     * @param live   whether it plays a live channel
     */
    public static void showAudioDialog(Activity activity, Object player, boolean live) {
        Object format = player instanceof ExoPlayer ? ((ExoPlayer) player).z0() : null;
        if (format == null) {
            Toast.makeText(activity, R.string.err_unable_audio, Toast.LENGTH_SHORT).show();
            return;
        }
        String label = format.toString();
        dismissDialog();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(live ? R.string.audio_tracks_live : R.string.audio_tracks)
                .setSingleChoiceItems(new CharSequence[]{label}, 0, (d, which) -> dismissDialog())
                .setNegativeButton(R.string.cancel, (d, which) -> dismissDialog())
                .create();
        current = dialog;
        dialog.show();
    }

    /**
     * Font loading of the emoji support failed; the app goes on with the system's emoji.
     */
    public void onFailed(Throwable throwable) {
        Log.w("AppDialogs", "Emoji font not loaded", throwable);
    }

    private static LinearLayout frame(Activity activity, String title, String message) {
        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        int pad = AppUtils.dpToPx(activity, 20);
        body.setPadding(pad, pad, pad, pad);
        body.setBackgroundColor(0xFF1E2230);
        body.addView(AppUtils.createTextView(activity, title, 20, true, Color.WHITE));
        if (message != null && !message.isEmpty()) {
            View text = AppUtils.createTextView(activity, message, 15, false, 0xFFCCCCCC);
            text.setPadding(0, pad / 2, 0, pad / 2);
            body.addView(text);
        }
        return body;
    }

    private static void buttons(Activity activity, LinearLayout body, String negative, View.OnClickListener onNegative,
                                String positive, View.OnClickListener onPositive) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.END);
        if (negative != null) {
            row.addView(AppUtils.createButton(activity, negative, false, onNegative));
        }
        View yes = AppUtils.createButton(activity, positive, true, onPositive);
        row.addView(yes);
        body.addView(row);
        yes.requestFocus();
    }

    private static void show(Activity activity, View body) {
        if (activity.isFinishing()) {
            return;
        }
        dismissDialog();
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(body);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setOnDismissListener(d -> {
            if (current == d) {
                current = null;
            }
        });
        current = dialog;
        dialog.show();
    }
}
