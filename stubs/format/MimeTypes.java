// Stand-in for media3 MimeTypes.normalize (library androidx.media3 common, renamed): the MIME type in lower case.
package format;

public final class MimeTypes {
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(java.util.Locale.US);
    }
}
