// Stand-in for MediaSessionManager.RemoteUserInfo (library androidx.media, renamed): a caller of a media session.
package mediacompat;

/**
 * A remote caller of a media session: its package, pid and uid.
 */
public final class RemoteUser {
    public final String packageName;
    public final int pid;
    public final int uid;

    public RemoteUser(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }
}
