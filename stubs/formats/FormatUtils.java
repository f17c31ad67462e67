// Stand-in for media3's track.format(builder.build()) step (library androidx.media3 extractor, renamed).
package formats;

public final class FormatUtils {
    public static void applyFormat(format.MediaFormatBuilder builder, extractor.CaptionTrack track) {
        track.format(new format.MediaFormat(builder));
    }
}
