package app.ui;

import android.view.View;

/**
 * Takes a long press without doing anything, so only the ordinary click acts.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
