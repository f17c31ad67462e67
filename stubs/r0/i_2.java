// Stand-in for media3 ListenerSet.Event (library androidx.media3 common, renamed): one event applied to a listener.
package r0;

/**
 * An event delivered to one listener.
 */
public interface i_2 {
    void invoke(Object listener);
}
