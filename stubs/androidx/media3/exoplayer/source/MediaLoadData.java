// Stand-in for media3 MediaLoadData (library androidx.media3 exoplayer source): its data type.
package androidx.media3.exoplayer.source;

public final class MediaLoadData {
    public int dataType;
}
