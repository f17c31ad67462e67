// Stand-in for media3 MediaLoadData (library androidx.media3 exoplayer source, renamed): a is the data type.
package J0;

public final class g {
    public int a;
}
