// Stand-in for a Firebase Messaging internal held in FirebaseMessaging.k (library com.google.firebase:firebase-messaging, renamed into this package); no member is read.
package androidx.fragment.app;

public final class l_2 {
}
