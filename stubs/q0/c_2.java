// Stand-in for media3 CueGroup (library androidx.media3 common, renamed); no member is read.
package q0;

public final class c_2 {
}
