// Stand-in for media3 TrackOutput (library androidx.media3 extractor, renamed): the output of one track and its format.
package extractor;

public class CaptionTrack {
    public format.MediaFormat format;

    public void format(format.MediaFormat format) {
        this.format = format;
    }
}
