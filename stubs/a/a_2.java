// Stand-in for firebase-messaging's preferences helper (library com.google.firebase:firebase-messaging, renamed): x gives its preferences.
package a;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    public static SharedPreferences x(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
