// Stand-in for Play services cloud messaging's one-way request (library com.google.android.gms:play-services-cloud-messaging, renamed).
package G2;

public final class n_2 {
    public final int id;
    public final android.os.Bundle data;

    public n_2(int id, int what, android.os.Bundle data, int kind) {
        this.id = id;
        this.data = data;
    }
}
