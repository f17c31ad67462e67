// Stand-in for an unidentified library's state, reached by BackgroundTask kind 7 (renamed).
package tracks;

/**
 * A registry with a dirty flag; update counts the updates and clears the flag.
 */
public final class StateData {
    public final Registry registry = new Registry();
    public boolean dirty;
    public int updates;

    public void update() {
        updates++;
        dirty = false;
    }
}
