// Stand-in for Play services BasePendingResult (library com.google.android.gms:play-services-base): a call's result, which a failure settles while it is not ready.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

/** A result that is not ready yet (null status) or holds its status. */
public class BasePendingResult {
    public Status status;

    /** Settles a result that is not ready yet with the failure; a ready one keeps its own status. */
    public synchronized void forceFailureUnlessReady(Status failure) {
        if (status == null) {
            status = failure;
        }
    }
}
