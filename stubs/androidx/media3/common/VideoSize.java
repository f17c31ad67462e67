// Stand-in for media3 VideoSize (library androidx.media3 common); no member is read.
package androidx.media3.common;

public final class VideoSize {
}
