// Stand-in for firebase-messaging MessagingClientEventExtension (library com.google.firebase:firebase-messaging, renamed).
package r4;

/**
 * The extension carrying a messaging client event; only the class is named.
 */
public final class e_2 {
}
