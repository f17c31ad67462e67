// Stand-in for a generated firebase-messaging encoder (library com.google.firebase:firebase-messaging, renamed): a is its instance.
package app.lifecycle;

public final class b_2 implements com.google.firebase.encoders.ObjectEncoder {
    public static final b_2 a = new b_2();
}
