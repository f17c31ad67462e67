// Stand-in for Play services CloudMessage (library com.google.android.gms:play-services-cloud-messaging, renamed): k is its intent.
package G2;

import android.content.Intent;

/**
 * A cloud message: k is the intent that carried it.
 */
public final class a_2 {
    public final Intent k;

    public a_2(Intent intent) {
        this.k = intent;
    }
}
