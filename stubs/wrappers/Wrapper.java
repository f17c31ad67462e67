// Stand-in for a wrapper of an unidentified library reached by BackgroundTask kind 7, renamed: target is what it wraps.
package wrappers;

public final class Wrapper {
    public final Object target;

    public Wrapper(Object target) {
        this.target = target;
    }
}
