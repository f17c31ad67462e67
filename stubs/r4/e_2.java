// Stand-in for firebase-messaging MessagingClientEventExtension (library com.google.firebase:firebase-messaging, renamed); only the class is named.
package r4;

public final class e_2 {
}
