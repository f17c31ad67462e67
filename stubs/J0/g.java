// Stand-in for media3 MediaLoadData (library androidx.media3 exoplayer source, renamed): a is the data type.
package J0;

/**
 * What a load was for: a is the data type.
 */
public final class g {
    public final int a;

    public g(int dataType) {
        this.a = dataType;
    }
}
