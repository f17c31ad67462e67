// Stand-in for Play services CloudMessage (library com.google.android.gms:play-services-cloud-messaging, renamed): k is its intent.
package G2;

public final class a_2 {
    public final android.content.Intent k;

    public a_2(android.content.Intent intent) {
        k = intent;
    }
}
