/*
 * Filters editor actions on the search field down to Enter, search, done and go. Returning false
 * for any other action lets the field handle it itself, while returning true marks the event as
 * consumed.
 */
package callback;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import lantevik.welmetro.activity.SearchActivity;

/**
 * The search key (or Enter) of the search screen's field (kind 8): the keyboard closes and the
 * search runs for the typed text.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final SearchActivity activity;
    public final int kind;

    public SearchEditorActionListener(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        // A physical Enter sends a key-down and then a key-up. Only the key-down goes on, and the
        // key-up is consumed with true, so one press runs one search.
        if (enter && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        if (!enter && actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE
                && actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only if the system returned an input manager.
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        activity.search();
        return true;
    }
}
