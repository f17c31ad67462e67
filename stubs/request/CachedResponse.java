// Stand-in for media3 CacheBitmapLoader's last request (library androidx.media3 datasource, renamed): the bytes (key) and their load result (value).
package request;

public final class CachedResponse {
    public final byte[] key;
    public final media.MediaSource value;

    public CachedResponse(byte[] key, media.MediaSource value) {
        this.key = key;
        this.value = value;
    }
}
