// Stand-in for a generated firebase-messaging encoder (library com.google.firebase:firebase-messaging, renamed): a is its instance.
package app.lifecycle;

public final class c_2 implements com.google.firebase.encoders.ObjectEncoder {
    public static final c_2 a = new c_2();
}
