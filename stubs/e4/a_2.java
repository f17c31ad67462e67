// Stand-in for Firebase encoders ObjectEncoder (library com.google.firebase:firebase-encoders, renamed).
package e4;

/**
 * Encodes objects of one type.
 */
public interface a_2 {
}
