// Stand-in for media3-session ConnectedControllersManager (library androidx.media3 session, renamed): the connected controllers.
package mediasession;

public final class ConnectionsManager {
    public final java.util.Set<ControllerInfo> manager = new java.util.LinkedHashSet<>();
}
