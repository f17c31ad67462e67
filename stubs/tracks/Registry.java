// Stand-in for the registry of an unidentified library reached by BackgroundTask kind 7, renamed.
package tracks;

public final class Registry {
    public final ItemMap itemMap = new ItemMap();
}
