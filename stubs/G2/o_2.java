// Stand-in for Play services MessengerIpcClient (library com.google.android.gms:play-services-cloud-messaging, renamed).
package G2;

import android.content.Context;

/**
 * Sends requests to Play services: b gives the client of a context, a the next request id, c
 * sends a request. Without Play services every request fails.
 */
public final class o_2 {
    private static o_2 instance;

    public final Context context;
    public int a;

    private o_2(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized o_2 b(Context context) {
        if (instance == null) {
            instance = new o_2(context);
        }
        return instance;
    }

    public a3.q_2 c(n_2 request) {
        a3.q_2 task = new a3.q_2();
        task.setException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
        return task;
    }
}
