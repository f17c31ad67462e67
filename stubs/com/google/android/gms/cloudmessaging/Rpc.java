// Stand-in for Play services cloud messaging Rpc (library com.google.android.gms:play-services-cloud-messaging) with short member names: b the context, c.f() the Play services version (0 when absent).
package com.google.android.gms.cloudmessaging;

import android.content.Context;

public final class Rpc {
    public final Context b;
    public final Metadata c;

    public Rpc(Context context) {
        b = context;
        c = new Metadata(context);
    }

    public static final class Metadata {
        private final Context context;

        public Metadata(Context context) {
            this.context = context;
        }

        public int f() {
            try {
                return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
    }
}
