// Stand-in for a generated firebase-messaging encoder (library com.google.firebase:firebase-messaging, renamed).
package app.lifecycle;

/**
 * An object encoder of the messaging client-event log; a is its instance.
 */
public final class c_2 implements e4.a_2 {
    public static final c_2 a = new c_2();
}
