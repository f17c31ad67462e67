// Stand-in for okhttp3.internal.platform.Platform (OkHttp): the stack trace kept to report a leaked response.
package platform;

/** Platform services. */
public class Platform {
    public static final Platform instance = new Platform();

    /** Where a call was made, kept to report a response that is never closed. */
    public Object captureStackTrace() {
        return new Throwable("response.body().close()");
    }
}
