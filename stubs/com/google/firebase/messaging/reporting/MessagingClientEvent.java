// Stand-in for firebase-messaging MessagingClientEvent (library com.google.firebase:firebase-messaging); only the class is named.
package com.google.firebase.messaging.reporting;

public final class MessagingClientEvent {
}
