// Stand-in for Play services cloud messaging Rpc (library com.google.android.gms:play-services-cloud-messaging, renamed).
package G2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The RPC client: b its context, c the Play services metadata (c.f() the installed Play services
 * version, 0 when absent).
 */
public final class b_2 {
    public final Context b;
    public final Metadata c;

    public b_2(Context context) {
        this.b = context;
        this.c = new Metadata(context);
    }

    /** Play services metadata. */
    public static final class Metadata {
        private final Context context;

        public Metadata(Context context) {
            this.context = context;
        }

        public int f() {
            try {
                return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
    }
}
