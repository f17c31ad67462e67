// Stand-in for firebase-messaging MessagingClientEvent (library com.google.firebase:firebase-messaging, renamed); only the class is named.
package r4;

public final class d_2 {
}
