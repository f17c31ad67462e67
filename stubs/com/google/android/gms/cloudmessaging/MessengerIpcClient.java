// Stand-in for Play services MessengerIpcClient (library com.google.android.gms:play-services-cloud-messaging) with short member names: b(context) gives the client, a is the next request id, c(request) sends; without Play services every request fails.
package com.google.android.gms.cloudmessaging;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public final class MessengerIpcClient {
    private static final MessengerIpcClient INSTANCE = new MessengerIpcClient();

    public int a;

    public static MessengerIpcClient b(Context context) {
        return INSTANCE;
    }

    public Task c(OneWayRequest request) {
        Task task = new Task();
        task.setException(new java.io.IOException("SERVICE_NOT_AVAILABLE"));
        return task;
    }
}
