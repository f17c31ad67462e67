package app.callback;

import android.content.Intent;
import android.view.View;

import app.ui.AppUtils;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.ui.SingleStreamActivity;

/**
 * Delayed steps of the add-single-URL screen: 0 (the stream was saved) opens the saved streams
 * (SingleStreamActivity, on top of the stack) and closes this screen; 1 shows the form again in
 * place of the progress view.
 */
public final class DelayedActionRunnable implements Runnable {
    public final AddSingleURLActivity activity;
    public final int kind;

    public DelayedActionRunnable(AddSingleURLActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AddSingleURLActivity screen = activity;
        if (screen.isFinishing()) {
            return;
        }
        if (kind == 0) {
            Intent intent = new Intent(screen, SingleStreamActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            screen.startActivity(intent);
            screen.finish();
        } else {
            screen.findViewById(R.id.ll_form).setVisibility(View.VISIBLE);
            screen.findViewById(R.id.ll_progress).setVisibility(View.GONE);
            if (AppUtils.isTvDevice(screen)) {
                screen.findViewById(R.id.tv_cancel).requestFocus();
            }
        }
    }
}
