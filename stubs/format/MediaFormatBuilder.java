// Stand-in for media3 Format.Builder (library androidx.media3 common, renamed).
package format;

public final class MediaFormatBuilder {
    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public int roleFlags;
    public int accessibilityChannel = -1;
    public java.util.List<byte[]> initializationData;
}
