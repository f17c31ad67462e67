// Stand-in for media3 MediaItem.RequestMetadata (library androidx.media3 common, renamed): EMPTY.
package app.model;

public final class RequestConfig {
    public static final RequestConfig EMPTY = new RequestConfig();
}
