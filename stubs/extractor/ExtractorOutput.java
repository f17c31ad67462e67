// Stand-in for media3 ExtractorOutput (library androidx.media3 extractor, renamed): gives the output of each track.
package extractor;

import java.util.HashMap;

/**
 * The output of an extractor: track(id, type) gives that track's output, made once.
 */
public class ExtractorOutput {
    private final HashMap<Integer, CaptionTrack> tracks = new HashMap<>();

    public CaptionTrack track(int id, int type) {
        CaptionTrack track = tracks.get(id);
        if (track == null) {
            track = new CaptionTrack(id, type);
            tracks.put(id, track);
        }
        return track;
    }
}
