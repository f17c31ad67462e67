// Stand-in for Play services MessengerCompat (library com.google.android.gms iid, renamed): a messenger over a binder.
package ipc;

import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Sends messages to the binder's side.
 */
public final class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }

    public void send(Message message) throws RemoteException {
        new Messenger(binder).send(message);
    }
}
