// Stand-in for Play services Api.Client (library com.google.android.gms:play-services-base, renamed).
package api;

public interface ApiClient {
    int getMinApkVersion();
}
