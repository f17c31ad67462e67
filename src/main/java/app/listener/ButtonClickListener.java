package app.listener;

import android.view.View;

import lantevik.welmetro.activity.epg.EPGTwoActivity;

/**
 * The EPG screen's header buttons: kind 0 (back arrow) goes back as the Back key does, 1 (menu)
 * shows the category list.
 */
public final class ButtonClickListener implements View.OnClickListener {

    public final EPGTwoActivity activity;
    public final int kind;

    public ButtonClickListener(EPGTwoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.handleBack();
                break;
            default:
                activity.loadCategories();
                break;
        }
    }
}
