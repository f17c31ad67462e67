// Stand-in for media3 ExoPlaybackException (library androidx.media3 exoplayer, renamed): a playback error with its code.
package w0;

/**
 * An error the player reports to its listeners. errorCode follows the library's numbering
 * (2001 network connection failed, 2004 bad HTTP status, 1000 unspecified).
 */
public final class k_2 extends Exception {
    public static final int ERROR_CODE_UNSPECIFIED = 1000;
    public static final int ERROR_CODE_IO_NETWORK_CONNECTION_FAILED = 2001;
    public static final int ERROR_CODE_IO_BAD_HTTP_STATUS = 2004;
    public static final int ERROR_CODE_IO_FILE_NOT_FOUND = 2005;

    public final int errorCode;

    public k_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
