// Stand-in for MediaSessionManager.RemoteUserInfo (library androidx.media, renamed): a caller of a media session.
package mediacompat;

public final class RemoteUser {
    public final String packageName;

    public RemoteUser(String packageName) {
        this.packageName = packageName;
    }
}
