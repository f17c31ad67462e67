// Stand-in for Play services MessengerIpcClient (library com.google.android.gms:play-services-cloud-messaging, renamed): without Play services every request fails.
package G2;

import android.content.Context;

public final class o_2 {
    private static final o_2 INSTANCE = new o_2();

    public int a;

    public static o_2 b(Context context) {
        return INSTANCE;
    }

    public a3.q_2 c(n_2 request) {
        a3.q_2 task = new a3.q_2();
        task.setException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
        return task;
    }
}
