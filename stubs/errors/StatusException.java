// Stand-in for Play services ApiException (library com.google.android.gms:play-services-base, renamed).
package errors;

import com.google.android.gms.common.api.Status;

/**
 * A failed Play services call, with its status.
 */
public final class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status == null ? "" : status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
