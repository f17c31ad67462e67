// Stand-in for media3 DeviceInfo (library androidx.media3 common, renamed): playback device info.
package o0;

/**
 * Passed to player listeners; no member of it is read.
 */
public final class V_2 {
}
