// Stand-in for media3 ListenerSet.Event (library androidx.media3 common, renamed): one event applied to a listener.
package r0;

public interface i_2 {
    void invoke(Object listener);
}
