// Stand-in for media3 LoadEventInfo (library androidx.media3 exoplayer source); no member is read.
package androidx.media3.exoplayer.source;

public final class LoadEventInfo {
}
