/*
 * Contract for a suspendable permission request plus reading and setting location sharing;
 * setShared may throw.
 */
package app.location;

import kotlin.coroutines.Continuation;

public interface LocationSharingController {
    public Object requestPermission(Continuation continuation);
    public boolean isShared();
    public void setShared(boolean value) throws Exception;
}
