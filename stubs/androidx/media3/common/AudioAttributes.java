// Stand-in for media3 AudioAttributes (library androidx.media3 common); no member is read.
package androidx.media3.common;

public final class AudioAttributes {
}
