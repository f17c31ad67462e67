// Stand-in for media3 MediaLoadData (library androidx.media3 exoplayer source, renamed): what a load was for.
package loading;

/**
 * What a load was for: data type and track type.
 */
public final class LoadData {
    public final int dataType;
    public final int trackType;

    public LoadData(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
