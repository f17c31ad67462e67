package status;

import app.speedtest.TaskRunnable;
import app.ui.ActionResult;
import app.ui.ResultCallback;

import lantevik.welmetro.activity.ActivationActivity;

/**
 * Answer to the activation screen's 5 s poll (TaskRunnable 2): active back to the launcher,
 * pending or no answer keeps polling, another status ends the wait.
 */
public final class DeviceStatusCallback implements ResultCallback {
    public final TaskRunnable owner;
    public final int kind;

    public DeviceStatusCallback(TaskRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResult(ActionResult result) {
        ActivationActivity activity = (ActivationActivity) owner.target;
        if (activity.isFinishing() || !activity.pending || !result.success) {
            return;
        }
        if ("active".equals(result.status)) {
            activity.openLauncher();
        } else if (!"pending".equals(result.status) && !result.status.isEmpty()) {
            activity.applyStatus(result.status);
        }
    }
}
