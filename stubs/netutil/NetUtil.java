// Stand-in for okhttp3.internal.Util, renamed (OkHttp): the shared empty byte array.
package netutil;

/** Shared network constants. */
public final class NetUtil {
    public static final byte[] EMPTY_BYTES = new byte[0];

    private NetUtil() {
    }
}
