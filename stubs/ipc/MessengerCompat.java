// Stand-in for Play services MessengerCompat (library com.google.android.gms iid, renamed): a messenger over a binder.
package ipc;

public final class MessengerCompat {
    private final android.os.Messenger messenger;

    public MessengerCompat(android.os.IBinder binder) {
        messenger = new android.os.Messenger(binder);
    }

    public void send(android.os.Message message) throws android.os.RemoteException {
        messenger.send(message);
    }
}
