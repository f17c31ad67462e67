// Stand-in for Play services ApiException (library com.google.android.gms:play-services-base, renamed).
package errors;

/**
 * A null status gives a null message here, unlike Play services ApiException, which reads the
 * status and throws.
 */
public final class StatusException extends Exception {
    public final com.google.android.gms.common.api.Status status;

    public StatusException(com.google.android.gms.common.api.Status status) {
        super(status == null ? null : status.statusCode + ": " + status.statusMessage);
        this.status = status;
    }
}
