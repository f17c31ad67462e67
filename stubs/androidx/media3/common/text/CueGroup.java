// Stand-in for media3 CueGroup (library androidx.media3 common); no member is read.
package androidx.media3.common.text;

public final class CueGroup {
}
