// Stand-in for an unidentified library's wrapper, reached by BackgroundTask kind 7 (renamed).
package wrappers;

/**
 * Wraps a target object.
 */
public final class Wrapper {
    public final Object target;

    public Wrapper(Object target) {
        this.target = target;
    }
}
