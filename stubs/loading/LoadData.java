// Stand-in for media3 MediaLoadData (library androidx.media3 exoplayer source, renamed); no member is read.
package loading;

public final class LoadData {
}
