// Stand-in for media3 Format.Builder (library androidx.media3 common, renamed).
package format;

import java.util.List;

/**
 * A format being built.
 */
public final class MediaFormatBuilder {
    public String id;
    public String sampleMimeType;
    public int selectionFlags;
    public int roleFlags;
    public int accessibilityChannel = -1;
    public List<byte[]> initializationData;

    public MediaFormat build() {
        return new MediaFormat(this);
    }
}
