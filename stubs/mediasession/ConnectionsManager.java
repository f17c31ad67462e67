// Stand-in for media3-session ConnectedControllersManager (library androidx.media3 session, renamed).
package mediasession;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The controllers connected to a session (manager).
 */
public final class ConnectionsManager {
    public final Set<ControllerInfo> manager = new LinkedHashSet<>();
}
