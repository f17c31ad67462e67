// Stand-in for firebase-messaging's listener that stores proxy_retention once the request succeeded (library com.google.firebase:firebase-messaging, renamed).
package C1;

import android.content.Context;

public final class b0 implements com.google.android.gms.tasks.OnSuccessListener {
    public final Context context;
    public final boolean enabled;

    public b0(Context context, boolean enabled, int kind) {
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess(Object result) {
        a.a_2.x(context).edit().putBoolean("proxy_retention", enabled).apply();
    }
}
