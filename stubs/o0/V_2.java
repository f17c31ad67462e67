// Stand-in for media3 DeviceInfo (library androidx.media3 common, renamed); no member is read.
package o0;

public final class V_2 {
}
