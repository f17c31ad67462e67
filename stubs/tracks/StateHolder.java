// Stand-in for a named state holder of an unidentified library reached by BackgroundTask kind 7, renamed.
package tracks;

public final class StateHolder {
    public String name;
    public final StateData state = new StateData();
}
