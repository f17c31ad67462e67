// Stand-in for media3 ExtractorOutput (library androidx.media3 extractor, renamed): track(id, type) gives that track's output.
package extractor;

public class ExtractorOutput {
    private final java.util.HashMap<Integer, CaptionTrack> tracks = new java.util.HashMap<>();

    public CaptionTrack track(int id, int type) {
        return tracks.computeIfAbsent(id, k -> new CaptionTrack());
    }
}
