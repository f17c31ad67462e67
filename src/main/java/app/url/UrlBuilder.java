package app.url;

/**
 * Builds stream addresses from their parts.
 */
public final class UrlBuilder {

    private UrlBuilder() {
    }

    /**
     * The stream address: base (server, path, user and password, ending in "/"), then the
     * stream id and the extension (".ts", ".m3u8", or "" for none).
     */
    public static String getFullUrl(StringBuilder base, String streamId, String extension) {
        StringBuilder url = new StringBuilder(base);
        url.append(streamId == null ? "" : streamId.trim());
        if (extension != null && !extension.isEmpty()) {
            url.append(extension.startsWith(".") ? extension : "." + extension);
        }
        return url.toString();
    }
}
