// Stand-in for media3-session MediaSession.Callback (library androidx.media3 session, renamed); no member is called.
package mediasession;

public interface SessionCallback {
}
