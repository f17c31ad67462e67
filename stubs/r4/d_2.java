// Stand-in for firebase-messaging MessagingClientEvent (library com.google.firebase:firebase-messaging, renamed).
package r4;

/**
 * A messaging client event; only the class is named.
 */
public final class d_2 {
}
