package app.callback;

import android.view.KeyEvent;
import android.widget.TextView;

import lantevik.welmetro.activity.ActivationActivity;

/**
 * The keyboard action (or Enter) on the activation code field sends the code.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final ActivationActivity activity;
    public final int kind;

    public EditorActionListener(ActivationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // A key event comes twice (down and up); the code is sent once.
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.submitCode();
        }
        return true;
    }
}
