package action;

import android.content.Context;
import android.content.Intent;

import app.click.OnConfirmedListener;

/**
 * Runs an action once the parental password was entered. Kind 13: starts the intent (the player
 * of a locked channel found by the search).
 */
public final class ActionRunner implements OnConfirmedListener {
    public final Context context;
    public final int kind;
    public final Intent intent;

    public ActionRunner(Context context, int kind, Intent intent) {
        this.context = context;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void onConfirmed() {
        context.startActivity(intent);
    }
}
