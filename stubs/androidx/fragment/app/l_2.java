// Stand-in for a Firebase Messaging internal held in FirebaseMessaging.k (library com.google.firebase:firebase-messaging, renamed into this package).
package androidx.fragment.app;

/**
 * The static instance holder of FirebaseMessaging; no member of it is read.
 */
public final class l_2 {
}
