/*
 * Bundles unrelated helpers whose behaviour is set by the constructor. The no-argument form joins
 * integers into comma-separated text. Mode 5 gathers integer keys into a BooleanSet. Other modes
 * post one delayed task to the main thread. The heuristic form tells whether text starts right to
 * left. append, add, build and scheduleTimeout each cast store to the type their own constructor
 * set, so calling one on another form throws ClassCastException.
 */
package app.ui;

import format.Appender;
import format.TextSink;
import bidi.DirectionHeuristic;
import bidi.DirectionHeuristics;
import flags.BooleanSet;
import util.Preconditions;
import callbacks.Callback;
import tasks.TimeoutTask;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;

/**
 * Behaviour depends on what store holds: a flag array, a main-thread Handler, a direction
 * heuristic or the text that append writes. The meaning of flag changes with it.
 */
public final class FlaggedBuilder implements Appender {

    public Object store;
    public boolean flag;

    // Mode 5 collects flags; any other mode posts to the main thread.
    public FlaggedBuilder(int mode) {
        // Only mode 5 gets a key array. Every other value, including 0 and negatives, gets a
        // main-looper Handler. In both cases flag ends up false.
        switch (mode) {
            case 5:
                store = new SparseBooleanArray();
                return;
            default:
                store = new Handler(Looper.getMainLooper());
                flag = false;
                return;
        }
    }

    @Override
    public void append(TextSink sink, int value) {
        // flag is true only before the first value, so separators fall between values: appending 3
        // then 7 gives "3, 7".
        boolean first = this.flag;
        StringBuilder builder = (StringBuilder) this.store;
        if (first) {
            this.flag = false;
        } else {
            builder.append(", ");
        }
        builder.append(value);
    }

    public void add(int key) {
        Preconditions.checkState(!flag);
        ((SparseBooleanArray) store).append(key, true);
    }

    public BooleanSet build() {
        Preconditions.checkState(!flag);
        // Marks the array as handed out, so any later add or build fails its state check.
        flag = true;
        return new BooleanSet((SparseBooleanArray) store);
    }

    public boolean isFlagSet() {
        return flag;
    }

    public boolean isRtl(CharSequence text, int count) {
        boolean rtl = true;
        // count must lie between 0 and the text length; for "abc", a count of 4 is rejected.
        if (text == null || count < 0 || text.length() - count < 0) {
            throw new IllegalArgumentException();
        }
        if (store == null) {
            return isFlagSet();
        }
        // The first strong directional character decides: 0 = RTL, 1 = LTR, 2 = none found yet.
        int state = 2;
        for (int index = 0; index < count && state == 2; index++) {
            byte directionality = Character.getDirectionality(text.charAt(index));
            FlaggedBuilder defaultHeuristic = DirectionHeuristics.defaultHeuristic;
            // Directionality 0 and the codes 14 and 15 fall through to LTR. Codes 1, 2, 16 and 17
            // mean RTL. Weak characters such as digits hit the default and keep the scan going.
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        // State 0 returns true and state 1 returns false. State 2, meaning no strong character
        // within count (for example "123"), returns the default held in flag.
        return state != 0 ? state != 1 ? isFlagSet() : false : rtl;
    }

    public void scheduleTimeout(final Activity activity, final Callback callback) {
        // While flag stays true, later calls return at once, so only one TimeoutTask is posted. It
        // receives this builder and runs after 6000 ms.
        if (flag) return;
        flag = true;

        ((Handler) store).postDelayed(
                new TimeoutTask(this, activity, callback, 2),
                6000L
        );
    }

    public FlaggedBuilder(DirectionHeuristic algorithm, boolean defaultValue) {
        this.store = algorithm;
        this.flag = defaultValue;
    }

    /** A builder for append: an empty text, with nothing written yet. */
    public FlaggedBuilder() {
        this.store = new StringBuilder();
        this.flag = true;
    }

}
