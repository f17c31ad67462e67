// Stand-in for firebase-messaging's preferences helper (library com.google.firebase:firebase-messaging, renamed).
package a;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * x gives the messaging client's preferences.
 */
public final class a_2 {
    private a_2() {
    }

    public static SharedPreferences x(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
