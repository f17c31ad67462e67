// Stand-in for media3 TrackSelectionParameters (library androidx.media3 common, renamed); no member is read.
package o0;

public final class p0_2 {
}
