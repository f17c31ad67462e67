// Stand-in for Play services CloudMessage (library com.google.android.gms:play-services-cloud-messaging): intent is its intent.
package com.google.android.gms.cloudmessaging;

public final class CloudMessage {
    public final android.content.Intent intent;

    public CloudMessage(android.content.Intent intent) {
        this.intent = intent;
    }
}
