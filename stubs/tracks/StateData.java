// Stand-in for the state of an unidentified library reached by BackgroundTask kind 7, renamed: update clears the dirty flag.
package tracks;

public final class StateData {
    public final Registry registry = new Registry();
    public boolean dirty;

    public void update() {
        dirty = false;
    }
}
