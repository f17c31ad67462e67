/*
 * When clicked, dismisses its ApiHelper owner; mode 0 and every other mode value take this same
 * single path.
 */
package app.click;

import android.view.View;

import app.main.ApiHelper;

public final class DelegateClickListener implements View.OnClickListener {
    public final int mode;
    public final ApiHelper owner;

    public DelegateClickListener(ApiHelper owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            default:
                owner.dismiss();
                return;
        }
    }
}
