// Stand-in for a generated firebase-messaging encoder (library com.google.firebase:firebase-messaging, renamed): a is its instance.
package app.lifecycle;

public final class c_2 implements e4.a_2 {
    public static final c_2 a = new c_2();
}
