// Stand-in for Play services cloud messaging's one-way request (library com.google.android.gms:play-services-cloud-messaging, renamed).
package G2;

import android.os.Bundle;

/**
 * A request to Play services: its id, what, data and kind.
 */
public final class n_2 {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int kind;

    public n_2(int id, int what, Bundle data, int kind) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.kind = kind;
    }
}
