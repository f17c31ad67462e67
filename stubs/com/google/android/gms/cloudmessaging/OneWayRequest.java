// Stand-in for Play services cloud messaging's one-way request (library com.google.android.gms:play-services-cloud-messaging).
package com.google.android.gms.cloudmessaging;

public final class OneWayRequest {
    public final int id;
    public final android.os.Bundle data;

    public OneWayRequest(int id, int what, android.os.Bundle data, int kind) {
        this.id = id;
        this.data = data;
    }
}
