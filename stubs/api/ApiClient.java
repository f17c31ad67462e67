// Stand-in for Play services Api.Client (library com.google.android.gms:play-services-base, renamed).
package api;

/**
 * A Play services API client: the lowest Play services version it needs.
 */
public interface ApiClient {
    int getMinApkVersion();
}
