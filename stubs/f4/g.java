// Stand-in for Firebase encoders' default fallback encoder (library com.google.firebase:firebase-encoders, renamed): a.
package f4;

public final class g implements com.google.firebase.encoders.ObjectEncoder {
    public static final g a = new g();
}
