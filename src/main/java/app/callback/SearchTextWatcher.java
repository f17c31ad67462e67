package app.callback;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.ArrayList;

import app.item.ChannelItem;
import app.iptv.CatalogueReader;
import lantevik.welmetro.activity.CategoriesActivity;
import lantevik.welmetro.activity.PlaylistLiveTvActivity;
import lantevik.welmetro.activity.catchup.CatchUpActivity;
import lantevik.welmetro.activity.catchup.CatchUpLiveActivity;

/**
 * A list's search field: the list shows the rows whose name holds the text. Kinds 0 (categories)
 * and 10 (catch-up categories) filter their category list; 6 (playlist live) and 11 (catch-up
 * channels) narrow the screen's channel list to the matching rows of what it held when the
 * search began, and give it back whole once the text is empty (meanwhile no page is loaded).
 */
public final class SearchTextWatcher implements TextWatcher {

    public final Activity activity;
    public final int kind;
    private ArrayList base;

    public SearchTextWatcher(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s.toString().trim();
        switch (kind) {
            case 0:
                ((CategoriesActivity) activity).categoryAdapter.filter(query);
                break;
            case 10:
                ((CatchUpActivity) activity).categoryAdapter.filter(query);
                break;
            case 6: {
                PlaylistLiveTvActivity screen = (PlaylistLiveTvActivity) activity;
                if (narrow(screen.arrayList, query)) {
                    screen.isOver = base != null;
                    screen.isLoading = false;
                    screen.refreshList();
                }
                break;
            }
            case 11: {
                CatchUpLiveActivity screen = (CatchUpLiveActivity) activity;
                if (narrow(screen.streams, query)) {
                    screen.streamAdapter.refresh();
                    screen.updateListVisibility();
                }
                break;
            }
            default:
                break;
        }
    }

    /** Narrows shown to the rows matching query; false when nothing was searched nor is. */
    private boolean narrow(ArrayList shown, String query) {
        if (base == null) {
            if (query.isEmpty()) {
                return false;
            }
            base = new ArrayList(shown);
        }
        shown.clear();
        for (Object row : base) {
            if (query.isEmpty() || CatalogueReader.matches(((ChannelItem) row).name, query)) {
                shown.add(row);
            }
        }
        if (query.isEmpty()) {
            base = null;
        }
        return true;
    }
}
