// Stand-in for media3 Format (library androidx.media3 common, renamed): the fields a caption track reads.
package format;

import java.util.Collections;
import java.util.List;

/**
 * The format of a track: id, MIME type, selection and role flags, caption channel and
 * initialisation data.
 */
public final class MediaFormat {
    public final String id;
    public final String sampleMimeType;
    public final int selectionFlags;
    public final int roleFlags;
    public final int accessibilityChannel;
    public final List<byte[]> initializationData;

    public MediaFormat(MediaFormatBuilder builder) {
        this.id = builder.id;
        this.sampleMimeType = builder.sampleMimeType;
        this.selectionFlags = builder.selectionFlags;
        this.roleFlags = builder.roleFlags;
        this.accessibilityChannel = builder.accessibilityChannel;
        this.initializationData = builder.initializationData == null ? Collections.<byte[]>emptyList() : builder.initializationData;
    }
}
