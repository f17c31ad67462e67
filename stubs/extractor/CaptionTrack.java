// Stand-in for media3 TrackOutput (library androidx.media3 extractor, renamed): the output of one track.
package extractor;

import format.MediaFormat;

/**
 * One track of an extractor's output; format sets its format.
 */
public class CaptionTrack {
    public final int id;
    public final int type;
    public MediaFormat format;

    public CaptionTrack(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public void format(MediaFormat format) {
        this.format = format;
    }
}
