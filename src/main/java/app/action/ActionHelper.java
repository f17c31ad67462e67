package app.action;

import app.click.OnConfirmedListener;
import lantevik.welmetro.activity.epg.EPGTwoActivity;

/**
 * An action kept for later on a screen (target) with its data (payload); kind picks it. 15: a
 * channel of the EPG screen's list (payload, at the screen's selectedPosition) plays there once
 * the parental password is entered. execute() runs the action; the password prompt calls
 * onConfirmed(), which does the same.
 */
public final class ActionHelper implements OnConfirmedListener {

    public final Object target;
    public final int kind;
    public final Object payload;

    public ActionHelper(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    public final void execute() {
        switch (kind) {
            case 15:
                EPGTwoActivity activity = (EPGTwoActivity) target;
                if (!activity.isFinishing() && activity.selectedPosition >= 0
                        && activity.selectedPosition < activity.channelList.size()) {
                    activity.playStreamAt(activity.selectedPosition);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onConfirmed() {
        execute();
    }
}
