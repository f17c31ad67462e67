// Stand-in for an unidentified library's named state holder, reached by BackgroundTask kind 7 (renamed).
package tracks;

/**
 * A name and its state.
 */
public final class StateHolder {
    public String name;
    public final StateData state = new StateData();
}
