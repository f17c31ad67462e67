// Stand-in for a renamed library timeout runnable merged into app.ui.FlaggedBuilder (library not named in the code): ends a builder's pending timeout.
package tasks;

import android.app.Activity;

import app.ui.FlaggedBuilder;
import callbacks.Callback;

/** Runs when a FlaggedBuilder's timeout is over: the builder may schedule a new one. */
public final class TimeoutTask implements Runnable {

    public final FlaggedBuilder builder;
    public final Activity activity;
    public final Callback callback;
    public final int kind;

    public TimeoutTask(FlaggedBuilder builder, Activity activity, Callback callback, int kind) {
        this.builder = builder;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        builder.flag = false;
    }
}
