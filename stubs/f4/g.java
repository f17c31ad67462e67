// Stand-in for Firebase encoders' default fallback encoder (library com.google.firebase:firebase-encoders, renamed).
package f4;

/**
 * a is the encoder used for types without one of their own.
 */
public final class g implements e4.a_2 {
    public static final g a = new g();
}
