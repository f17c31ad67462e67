package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;

import adapter.CategoryItemListener;
import app.iptv.FetchTask;
import app.main.AccountSettings;
import interfaces.DataListener;
import lantevik.welmetro.R;
import model.CategoryItem;

/**
 * The category choice of a list screen's filter button: the categories of the type (1 live, 2
 * movies, 3 series; the imported playlist's groups when signed in with a playlist), in the
 * screen's own order; a choice gives its position to the listener. It shows itself.
 */
public final class FilterDialog implements DataListener {

    public final Activity activity;
    public final CategoryItemListener listener;

    public FilterDialog(Activity activity, int type, CategoryItemListener listener) {
        this.activity = activity;
        this.listener = listener;
        boolean playlist = "playlist".equals(new AccountSettings(activity, 2).getLoginType());
        new FetchTask(activity, playlist && type < 3 ? type + 3 : type, this).execute();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCategoryEnd(ArrayList list, boolean success) {
        if (activity.isFinishing() || list.isEmpty()) {
            return;
        }
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((CategoryItem) list.get(i)).name;
        }
        new AlertDialog.Builder(activity, R.style.AppTheme_AlertDialog)
                .setTitle(R.string.categories)
                .setItems(names, (dialog, which) -> listener.onClick(which))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
