// Stand-in for Firebase encoders ObjectEncoder (library com.google.firebase:firebase-encoders, renamed).
package e4;

public interface a_2 {
}
