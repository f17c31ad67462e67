// Stand-in for media3 LoadEventInfo (library androidx.media3 exoplayer source, renamed); no member is read.
package M0;

public final class t_2 {
}
