// Stand-in for media3's track.format(builder.build()) step (library androidx.media3 extractor, renamed).
package formats;

import extractor.CaptionTrack;

import format.MediaFormatBuilder;

/**
 * applyFormat gives a track the built format.
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static void applyFormat(MediaFormatBuilder builder, CaptionTrack track) {
        track.format(builder.build());
    }
}
