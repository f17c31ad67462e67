// Stand-in for media3-session MediaSession.Callback (library androidx.media3 session, renamed).
package mediasession;

/**
 * The app's callback of a session; no member of it is called here.
 */
public interface SessionCallback {
}
