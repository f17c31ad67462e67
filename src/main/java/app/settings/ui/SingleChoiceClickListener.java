/*
 * Accepts only the first tap in a single-choice dialog. It records the position in the shared
 * selectedIndex and redraws the adapter at once, then 450 ms later hands dialog, callback and
 * position to a DispatchRunnable on the main thread.
 */
package app.settings.ui;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import tasks.DispatchRunnable;

public final class SingleChoiceClickListener implements DialogInterface.OnClickListener {
    public final boolean[] chosen;
    public final int[] selectedIndex;
    public final CheckedChoiceAdapter adapter;
    public final ChoiceCallback callback;

    public SingleChoiceClickListener(boolean[] chosen,
                                  int[] selectedIndex,
                                  CheckedChoiceAdapter adapter,
                                  ChoiceCallback callback) {
        this.chosen = chosen;
        this.selectedIndex = selectedIndex;
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // chosen is a one-element array shared by reference; once set, further taps in the same
        // dialog are ignored, so the callback is scheduled only once.
        if (chosen[0]) return;

        chosen[0] = true;
        selectedIndex[0] = which;
        adapter.notifyDataSetChanged();
        // The redraw is immediate while the dispatch waits 450 ms; the 5 is passed through
        // unchanged.
        new Handler(Looper.getMainLooper()).postDelayed(
                new DispatchRunnable(dialog, callback, which, 5),
                450);
    }
}
