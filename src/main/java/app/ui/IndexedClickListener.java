package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import lantevik.welmetro.activity.SignInActivity;

/**
 * Small click actions by kind: 5 closes the episode list dialog, 16 (empty accounts panel) opens
 * the sign-in form, any other (9, 10, 17, 22: back arrows) closes the screen.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5: {
                Object dialog = ((cache.CachedResponse) target).dialog;
                if (dialog != null) {
                    ((Dialog) dialog).dismiss();
                }
                break;
            }
            case 16: {
                Activity activity = (Activity) target;
                Intent intent = new Intent(activity, SignInActivity.class);
                intent.putExtra("from", "");
                activity.startActivity(intent);
                break;
            }
            default:
                ((Activity) target).finish();
                break;
        }
    }
}
