// Stand-in for media3 TsPayloadReader.TrackIdGenerator (library androidx.media3 extractor ts, renamed).
package reader;

public final class SampleReader {
    private final int firstTrackId;
    private final int trackIdIncrement;
    public int trackId = Integer.MIN_VALUE;
    public String formatId;

    public SampleReader(int firstTrackId, int trackIdIncrement) {
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void generateNewId() {
        trackId = trackId == Integer.MIN_VALUE ? firstTrackId : trackId + trackIdIncrement;
        // Bare id here; media3 prefixes a program number and slash when set.
        formatId = String.valueOf(trackId);
    }

    public void checkInitialized() {
        util.Preconditions.checkState(trackId != Integer.MIN_VALUE);
    }
}
