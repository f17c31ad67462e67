/*
 * Runs one of several unrelated actions, chosen by the mode given at construction, on the object
 * passed as target. Modes 0 to 3 show the exit dialog on four different activity types. Modes 4 to
 * 8 act on an event dispatcher, an audio sink, an end icon, a dropdown and a text input layout.
 * Any other value queues a QuoteTask. The target must be of the type its mode casts to, or run
 * throws ClassCastException.
 */
package app.tasks;

import androidx.media3.decoder.ffmpeg.c_2;

import com.google.android.material.textfield.TextInputLayout;

import app.main.AppDialogs;
import audio.AudioOutput;
import audio.VADecoder;
import dropdown.DropdownHelper;
import dropdown.EndIconHelper;
import events.EventAction;
import events.EventDispatcher;
import executor.TaskExecutor;
import lantevik.welmetro.activity.ui.LocalStorageActivity;
import lantevik.welmetro.activity.ui.OneUIActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;
import lantevik.welmetro.activity.ui.VUIActivity;
import worker.QuoteTask;
import worker.QuoteViewHolder;

public final class ActivityDismissTask implements Runnable {

    public final int mode;
    public final Object target;

    public ActivityDismissTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // The default label sits before case 0, but Java still matches case 0 by value, so only
        // values outside 0 to 8 reach default.
        switch (mode) {
            case 1:
                // The finishing check keeps the dialog from being shown on an activity that is
                // already closing; the same guard repeats for every exit-dialog mode.
                if (!((OneUIActivity) target).isFinishing()) {
                    AppDialogs.showExitDialog(((OneUIActivity) target));
                }
                break;
            case 2:
                if (!((SingleStreamActivity) target).isFinishing()) {
                    AppDialogs.showExitDialog(((SingleStreamActivity) target));
                }
                break;
            case 3:
                if (!((VUIActivity) target).isFinishing()) {
                    AppDialogs.showExitDialog(((VUIActivity) target));
                }
                break;
            case 4:
                EventDispatcher dispatcher = (EventDispatcher) target;
                // The event is stamped with the dispatcher's own current event time, and the
                // listeners are released only after it has been sent.
                dispatcher.sendEvent(dispatcher.getEventTime(), 1028,
                        new EventAction(16));
                dispatcher.listeners.release();
                break;
            case 5:
                AudioOutput audioSink = (AudioOutput) target;
                // Nothing happens until accumulatedDuration reaches 300000; for example 299999
                // leaves everything unchanged, while 300000 sets the listener's decoder flag and
                // restarts the count from 0.
                if (audioSink.accumulatedDuration >= 300_000) {
                    // The listener's kind picks the cast: kind 17 treats its target as c_2, and
                    // every other kind as VADecoder.
                    switch (audioSink.listener.kind){
                        case 17:
                            c_2 hADecoder = (c_2) audioSink.listener.target;
                            hADecoder.Y = true;
                            break;
                        default:
                            VADecoder vADecoder = (VADecoder) audioSink.listener.target;
                            vADecoder.allowDiscontinuity = true;
                            break;
                    }
                    audioSink.accumulatedDuration = 0;
                }
                break;
            case 6:
                ((EndIconHelper) target).animateIcon(true);
                break;
            case 7:
                DropdownHelper dropdown = (DropdownHelper) target;
                // The popup state is read once so that the icon and the stored popupShowing flag
                // always agree.
                final boolean isPopShowing = dropdown.autoCompleteView.isPopupShowing();
                dropdown.setIconChecked(isPopShowing);
                dropdown.popupShowing = isPopShowing;
                break;
            case 8:
                ((TextInputLayout) target).n.requestLayout();
                break;
            default:
                QuoteViewHolder quoteViewHolder = (QuoteViewHolder) target;
                // quoteViewHolder.executor must hold a TaskExecutor for the cast below to succeed.
                QuoteTask task = new QuoteTask(quoteViewHolder, 3);
                ((TaskExecutor) quoteViewHolder.executor).execute(task);
                break;
            case 0:
                if (!((LocalStorageActivity) target).isFinishing()) {
                    AppDialogs.showExitDialog(((LocalStorageActivity) target));
                }
                break;
        }
    }
}
